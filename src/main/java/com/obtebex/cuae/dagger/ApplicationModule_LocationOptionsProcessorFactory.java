/*
 * Supplies LocationOptionsProcessor objects. get() asks daoProvider for a LocationsDao, passes it
 * to ApplicationModule.locationOptionsProcessor, and returns the result only if it is not null.
 * One module instance serves every call through this factory, while the DAO is requested anew each
 * time.
 */
package com.obtebex.cuae.dagger;

import com.obtebex.cuae.db.creditunion.locations.LocationsDao;
import com.obtebex.cuae.processor.LocationOptionsProcessor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_LocationOptionsProcessorFactory implements Factory<LocationOptionsProcessor> {
  private final ApplicationModule module;

  /**
   * Held as a provider, so no LocationsDao is requested until get() is called.
   */
  private final Provider<LocationsDao> daoProvider;

  public ApplicationModule_LocationOptionsProcessorFactory(ApplicationModule module,
      Provider<LocationsDao> daoProvider) {
    this.module = module;
    this.daoProvider = daoProvider;
  }

  @Override
  public LocationOptionsProcessor get() {
    return Preconditions.checkNotNull(
        module.locationOptionsProcessor(daoProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ApplicationModule_LocationOptionsProcessorFactory create(ApplicationModule module,
      Provider<LocationsDao> daoProvider) {
    return new ApplicationModule_LocationOptionsProcessorFactory(module, daoProvider);
  }

  /**
   * Skips the provider for callers that already own a LocationsDao. The null check is the same.
   */
  public static LocationOptionsProcessor proxyLocationOptionsProcessor(ApplicationModule instance,
      LocationsDao dao) {
    return Preconditions.checkNotNull(
        instance.locationOptionsProcessor(dao), "Cannot return null from a non-@Nullable @Provides method");
  }
}
