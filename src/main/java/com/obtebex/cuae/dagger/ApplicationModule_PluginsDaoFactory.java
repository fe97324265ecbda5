/*
 * Supplies a PluginsDao by passing the CreditUnionDatabase from its provider to
 * ApplicationModule.pluginsDao; the static proxy makes the same call and check with a database
 * passed in.
 */
package com.obtebex.cuae.dagger;

import com.obtebex.cuae.db.creditunion.CreditUnionDatabase;
import com.obtebex.cuae.db.creditunion.plugins.PluginsDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_PluginsDaoFactory implements Factory<PluginsDao> {
  private final ApplicationModule module;

  /**
   * Stored without a null check, so a missing provider surfaces as a NullPointerException from
   * get(), not from the constructor.
   */
  private final Provider<CreditUnionDatabase> creditUnionDatabaseProvider;

  public ApplicationModule_PluginsDaoFactory(
      ApplicationModule module,
      Provider<CreditUnionDatabase> creditUnionDatabaseProvider) {
    this.module = module;
    this.creditUnionDatabaseProvider = creditUnionDatabaseProvider;
  }

  /**
   * On each call the database is fetched first and the DAO is built from it, and a null DAO is
   * rejected with the fixed message.
   */
  @Override
  public PluginsDao get() {    return Preconditions.checkNotNull(
        module.pluginsDao(creditUnionDatabaseProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ApplicationModule_PluginsDaoFactory create(
      ApplicationModule module,
      Provider<CreditUnionDatabase> creditUnionDatabaseProvider) {    return new ApplicationModule_PluginsDaoFactory(module, creditUnionDatabaseProvider);
  }

  /** Proxies {@link ApplicationModule#pluginsDao(CreditUnionDatabase)}. */
  public static PluginsDao proxyPluginsDao(ApplicationModule instance, CreditUnionDatabase creditUnionDatabase) {    return Preconditions.checkNotNull(
        instance.pluginsDao(creditUnionDatabase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
