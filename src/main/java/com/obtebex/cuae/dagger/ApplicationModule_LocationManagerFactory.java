/*
 * Obtains a LocationManager by passing the Context from contextProvider to
 * ApplicationModule.locationManager and insisting on a non-null result. Each get() call repeats
 * the Context lookup and the module call.
 */
package com.obtebex.cuae.dagger;

import android.content.Context;
import android.location.LocationManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_LocationManagerFactory implements Factory<LocationManager> {
  private final ApplicationModule module;

  private final Provider<Context> contextProvider;

  public ApplicationModule_LocationManagerFactory(ApplicationModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public LocationManager get() {
    // If the module returns null for the given context, this throws NullPointerException instead
    // of handing null to the injection site.
    return Preconditions.checkNotNull(
        module.locationManager(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ApplicationModule_LocationManagerFactory create(ApplicationModule module,
      Provider<Context> contextProvider) {
    return new ApplicationModule_LocationManagerFactory(module, contextProvider);
  }

  /**
   * Variant that accepts the Context directly. The null rule stays the same.
   */
  public static LocationManager proxyLocationManager(ApplicationModule instance, Context context) {
    return Preconditions.checkNotNull(
        instance.locationManager(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
