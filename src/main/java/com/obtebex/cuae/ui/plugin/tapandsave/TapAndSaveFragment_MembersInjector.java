/*
 * Fills TapAndSaveFragment's package-visible locationManager field from a provider. injectMembers
 * asks the provider for a value on each call and passes it to the static injectLocationManager,
 * which can also be called on its own to set the field.
 */
package com.obtebex.cuae.ui.plugin.tapandsave;

import android.location.LocationManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TapAndSaveFragment_MembersInjector implements MembersInjector<TapAndSaveFragment> {
  private final Provider<LocationManager> locationManagerProvider;

  public TapAndSaveFragment_MembersInjector(Provider<LocationManager> locationManagerProvider) {
    this.locationManagerProvider = locationManagerProvider;
  }

  public static MembersInjector<TapAndSaveFragment> create(
      Provider<LocationManager> locationManagerProvider) {
    return new TapAndSaveFragment_MembersInjector(locationManagerProvider);
  }

  @Override
  public void injectMembers(TapAndSaveFragment instance) {
    // Overwrites any earlier value each time it is called.
    injectLocationManager(instance, locationManagerProvider.get());
  }

  public static void injectLocationManager(
      TapAndSaveFragment instance, LocationManager locationManager) {
    instance.locationManager = locationManager;
  }
}
