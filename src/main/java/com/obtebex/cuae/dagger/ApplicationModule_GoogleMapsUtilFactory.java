/*
 * Produces GoogleMapsUtil objects from the Application that a provider supplies, passing it to
 * ApplicationModule.googleMapsUtil. get() reads the provider and calls the module method again on
 * each call. A null return becomes a NullPointerException.
 */
package com.obtebex.cuae.dagger;

import android.app.Application;

import com.obtebex.cuae.util.GoogleMapsUtil;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_GoogleMapsUtilFactory implements Factory<GoogleMapsUtil> {
  private final ApplicationModule module;

  private final Provider<Application> applicationProvider;

  public ApplicationModule_GoogleMapsUtilFactory(ApplicationModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public GoogleMapsUtil get() {
    return Preconditions.checkNotNull(
        module.googleMapsUtil(applicationProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static equivalent of the constructor. It takes the same module and provider and stores both
   * unchanged.
   */
  public static ApplicationModule_GoogleMapsUtilFactory create(ApplicationModule module,
      Provider<Application> applicationProvider) {
    return new ApplicationModule_GoogleMapsUtilFactory(module, applicationProvider);
  }

  /**
   * Calls the module with an Application supplied by the caller rather than one from the provider.
   * The null check is unchanged.
   */
  public static GoogleMapsUtil proxyGoogleMapsUtil(ApplicationModule instance, Application application) {
    return Preconditions.checkNotNull(
        instance.googleMapsUtil(application), "Cannot return null from a non-@Nullable @Provides method");
  }
}
