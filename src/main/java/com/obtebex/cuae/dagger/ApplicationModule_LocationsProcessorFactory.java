/*
 * Yields LocationSettingsProcessor objects by passing the ConfigDao from configDaoProvider to
 * ApplicationModule.locationsProcessor. Each get() call resolves the DAO again, calls the module
 * again, and throws NullPointerException if the module returns null.
 */
package com.obtebex.cuae.dagger;

import com.obtebex.cuae.db.creditunion.config.ConfigDao;
import com.obtebex.cuae.processor.LocationSettingsProcessor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_LocationsProcessorFactory implements Factory<LocationSettingsProcessor> {
  private final ApplicationModule module;

  /**
   * The ConfigDao is requested lazily, on each get() call, not when the factory is built.
   */
  private final Provider<ConfigDao> configDaoProvider;

  public ApplicationModule_LocationsProcessorFactory(ApplicationModule module,
      Provider<ConfigDao> configDaoProvider) {
    this.module = module;
    this.configDaoProvider = configDaoProvider;
  }

  @Override
  public LocationSettingsProcessor get() {
    return Preconditions.checkNotNull(
        module.locationsProcessor(configDaoProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ApplicationModule_LocationsProcessorFactory create(ApplicationModule module,
      Provider<ConfigDao> configDaoProvider) {
    return new ApplicationModule_LocationsProcessorFactory(module, configDaoProvider);
  }

  /**
   * Same module call and null check as get(), with the ConfigDao supplied by the caller.
   */
  public static LocationSettingsProcessor proxyLocationsProcessor(ApplicationModule instance,
      ConfigDao dao) {
    return Preconditions.checkNotNull(
        instance.locationsProcessor(dao), "Cannot return null from a non-@Nullable @Provides method");
  }
}
