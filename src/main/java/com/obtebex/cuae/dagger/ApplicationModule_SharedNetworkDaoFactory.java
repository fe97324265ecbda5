/*
 * Hands out SharedNetworkDao objects taken from the CreditUnionDatabase. get() obtains the
 * database from its provider, asks ApplicationModule.sharedNetworkDao for the DAO and throws
 * NullPointerException if none comes back. create() is the static way to build the factory, and
 * proxySharedNetworkDao() calls the module method with a database the caller supplies.
 */
package com.obtebex.cuae.dagger;

import com.obtebex.cuae.db.creditunion.CreditUnionDatabase;
import com.obtebex.cuae.db.creditunion.sharednetworks.SharedNetworkDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_SharedNetworkDaoFactory
    implements Factory<SharedNetworkDao> {
  private final ApplicationModule module;

  private final Provider<CreditUnionDatabase> creditUnionDatabaseProvider;

  public ApplicationModule_SharedNetworkDaoFactory(
      ApplicationModule module,
      Provider<CreditUnionDatabase> creditUnionDatabaseProvider) {
    this.module = module;
    this.creditUnionDatabaseProvider = creditUnionDatabaseProvider;
  }

  @Override
  public SharedNetworkDao get() {
    // The database is requested on each get(); whether it is one shared instance depends on the
    // provider, not on this class.
    return Preconditions.checkNotNull(
        module.sharedNetworkDao(creditUnionDatabaseProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ApplicationModule_SharedNetworkDaoFactory create(ApplicationModule module,
      Provider<CreditUnionDatabase> creditUnionDatabaseProvider) {
    return new ApplicationModule_SharedNetworkDaoFactory(module, creditUnionDatabaseProvider);
  }

  public static SharedNetworkDao proxySharedNetworkDao(ApplicationModule instance,
      CreditUnionDatabase creditUnionDatabase) {
    return Preconditions.checkNotNull(
        instance.sharedNetworkDao(creditUnionDatabase),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
