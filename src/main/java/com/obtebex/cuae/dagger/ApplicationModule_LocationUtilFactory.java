/*
 * Supplies LocationUtil by calling the no-argument ApplicationModule.locationUtil and rejecting
 * null. With no dependencies, only the module is stored.
 */
package com.obtebex.cuae.dagger;

import com.obtebex.cuae.util.LocationUtil;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_LocationUtilFactory implements Factory<LocationUtil> {
  private final ApplicationModule module;

  public ApplicationModule_LocationUtilFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public LocationUtil get() {
    // Every call reaches the module method again, and no instance is kept here.
    return Preconditions.checkNotNull(
        module.locationUtil(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ApplicationModule_LocationUtilFactory create(ApplicationModule module) {
    return new ApplicationModule_LocationUtilFactory(module);
  }

  public static LocationUtil proxyLocationUtil(ApplicationModule instance) {
    return Preconditions.checkNotNull(
        instance.locationUtil(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
