/*
 * Supplies CustomScreensDao instances by handing a CreditUnionDatabase from its provider to the
 * module's customScreensDao method and failing on null. get() resolves the database every time it
 * is called, and create merely wraps the constructor. The static proxy skips the provider and
 * takes the database directly.
 */
package com.obtebex.cuae.dagger;

import com.obtebex.cuae.db.creditunion.CreditUnionDatabase;
import com.obtebex.cuae.db.creditunion.customscreens.CustomScreensDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_CustomScreensDaoFactory implements Factory<CustomScreensDao> {
  private final ApplicationModule module;

  private final Provider<CreditUnionDatabase> creditUnionDatabaseProvider;

  public ApplicationModule_CustomScreensDaoFactory(ApplicationModule module,
      Provider<CreditUnionDatabase> creditUnionDatabaseProvider) {
    this.module = module;
    this.creditUnionDatabaseProvider = creditUnionDatabaseProvider;
  }

  @Override
  public CustomScreensDao get() {
    // The argument is evaluated first, so a provider failure stops the call before
    // customScreensDao runs; a null DAO raises a NullPointerException with this message.
    return Preconditions.checkNotNull(module.customScreensDao(creditUnionDatabaseProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ApplicationModule_CustomScreensDaoFactory create(ApplicationModule module,
      Provider<CreditUnionDatabase> creditUnionDatabaseProvider) {
    return new ApplicationModule_CustomScreensDaoFactory(module, creditUnionDatabaseProvider);
  }

  public static CustomScreensDao proxyCustomScreensDao(ApplicationModule instance,
      CreditUnionDatabase creditUnionDatabase) {
    return Preconditions.checkNotNull(instance.customScreensDao(creditUnionDatabase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
