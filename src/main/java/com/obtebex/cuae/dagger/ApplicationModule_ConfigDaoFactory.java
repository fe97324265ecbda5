/*
 * Supplies ConfigDao instances by resolving a CreditUnionDatabase through its provider and passing
 * it to the module's configDao method. The database is requested on each get(), not at
 * construction, and the static proxy takes a database the caller already has.
 */
package com.obtebex.cuae.dagger;

import com.obtebex.cuae.db.creditunion.CreditUnionDatabase;
import com.obtebex.cuae.db.creditunion.config.ConfigDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ConfigDaoFactory implements Factory<ConfigDao> {
  private final ApplicationModule module;

  private final Provider<CreditUnionDatabase> creditUnionDatabaseProvider;

  public ApplicationModule_ConfigDaoFactory(ApplicationModule module,
      Provider<CreditUnionDatabase> creditUnionDatabaseProvider) {
    this.module = module;
    this.creditUnionDatabaseProvider = creditUnionDatabaseProvider;
  }

  @Override
  public ConfigDao get() {
    // The provider call runs first as the argument, then configDao; a null result raises a
    // NullPointerException with the message shown.
    return Preconditions.checkNotNull(module.configDao(creditUnionDatabaseProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Equivalent to calling the constructor; it adds no checks of its own.
   */
  public static ApplicationModule_ConfigDaoFactory create(ApplicationModule module,
      Provider<CreditUnionDatabase> creditUnionDatabaseProvider) {
    return new ApplicationModule_ConfigDaoFactory(module, creditUnionDatabaseProvider);
  }

  public static ConfigDao proxyConfigDao(ApplicationModule instance,
      CreditUnionDatabase creditUnionDatabase) {
    return Preconditions.checkNotNull(instance.configDao(creditUnionDatabase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
