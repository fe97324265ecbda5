/*
 * Produces a LocationsDao from the CreditUnionDatabase that its provider supplies, through
 * ApplicationModule.locationsDao. On each call, get() resolves the database first and calls the
 * module second. A null DAO raises NullPointerException with the stated message.
 */
package com.obtebex.cuae.dagger;

import com.obtebex.cuae.db.creditunion.CreditUnionDatabase;
import com.obtebex.cuae.db.creditunion.locations.LocationsDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_LocationsDaoFactory implements Factory<LocationsDao> {
  private final ApplicationModule module;

  /**
   * Kept as a provider, so the database is requested only inside get().
   */
  private final Provider<CreditUnionDatabase> creditUnionDatabaseProvider;

  public ApplicationModule_LocationsDaoFactory(ApplicationModule module,
      Provider<CreditUnionDatabase> creditUnionDatabaseProvider) {
    this.module = module;
    this.creditUnionDatabaseProvider = creditUnionDatabaseProvider;
  }

  @Override
  public LocationsDao get() {
    return Preconditions.checkNotNull(
        module.locationsDao(creditUnionDatabaseProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ApplicationModule_LocationsDaoFactory create(ApplicationModule module,
      Provider<CreditUnionDatabase> creditUnionDatabaseProvider) {
    return new ApplicationModule_LocationsDaoFactory(module, creditUnionDatabaseProvider);
  }

  /**
   * Accepts the database directly, so a caller holding one can skip the provider. The null rule is
   * unchanged.
   */
  public static LocationsDao proxyLocationsDao(ApplicationModule instance,
      CreditUnionDatabase database) {
    return Preconditions.checkNotNull(
        instance.locationsDao(database), "Cannot return null from a non-@Nullable @Provides method");
  }
}
