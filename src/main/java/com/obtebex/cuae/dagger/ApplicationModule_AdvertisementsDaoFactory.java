/*
 * Supplies AdvertisementsDao instances. It takes a CreditUnionDatabase from its provider, hands it
 * to the module's advertisementsDao method and rejects a null result. The instance path goes
 * through get(), which asks the provider again on each call. The static proxy path takes a
 * database the caller already has and skips the provider.
 */
package com.obtebex.cuae.dagger;

import com.obtebex.cuae.db.creditunion.CreditUnionDatabase;
import com.obtebex.cuae.db.creditunion.advertisements.AdvertisementsDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_AdvertisementsDaoFactory implements Factory<AdvertisementsDao> {
  private final ApplicationModule module;

  /**
   * Read lazily: nothing is fetched at construction, only inside get().
   */
  private final Provider<CreditUnionDatabase> creditUnionDatabaseProvider;

  public ApplicationModule_AdvertisementsDaoFactory(ApplicationModule module,
      Provider<CreditUnionDatabase> creditUnionDatabaseProvider) {
    this.module = module;
    this.creditUnionDatabaseProvider = creditUnionDatabaseProvider;
  }

  @Override
  public AdvertisementsDao get() {
    // Preconditions.checkNotNull throws a NullPointerException with this message if the module
    // method returns null.
    return Preconditions.checkNotNull(module.advertisementsDao(creditUnionDatabaseProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ApplicationModule_AdvertisementsDaoFactory create(ApplicationModule module,
      Provider<CreditUnionDatabase> creditUnionDatabaseProvider) {
    return new ApplicationModule_AdvertisementsDaoFactory(module, creditUnionDatabaseProvider);
  }

  public static AdvertisementsDao proxyAdvertisementsDao(ApplicationModule instance,
      CreditUnionDatabase creditUnionDatabase) {
    return Preconditions.checkNotNull(instance.advertisementsDao(creditUnionDatabase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
