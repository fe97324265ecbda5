/*
 * Assigns the preferences and maps helpers to a LocationsListAdapter. Each injectMembers call
 * takes a fresh value from each provider and writes it straight to the adapter's package-visible
 * fields. The static inject methods let the same assignment be made with values supplied directly.
 */
package com.obtebex.cuae.adapter;

import com.obtebex.cuae.util.GoogleMapsUtil;
import com.obtebex.cuae.util.SharedPreferencesUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LocationsListAdapter_MembersInjector implements MembersInjector<LocationsListAdapter> {
  private final Provider<SharedPreferencesUtil> prefsUtilProvider;

  private final Provider<GoogleMapsUtil> googleMapsUtilProvider;

  public LocationsListAdapter_MembersInjector(Provider<SharedPreferencesUtil> prefsUtilProvider,
      Provider<GoogleMapsUtil> googleMapsUtilProvider) {
    this.prefsUtilProvider = prefsUtilProvider;
    this.googleMapsUtilProvider = googleMapsUtilProvider;
  }

  public static MembersInjector<LocationsListAdapter> create(
      Provider<SharedPreferencesUtil> prefsUtilProvider,
      Provider<GoogleMapsUtil> googleMapsUtilProvider) {
    return new LocationsListAdapter_MembersInjector(prefsUtilProvider, googleMapsUtilProvider);
  }

  // Sets preferences before the maps helper. The two assignments do not depend on each other.
  @Override
  public void injectMembers(LocationsListAdapter instance) {
    injectPrefsUtil(instance, prefsUtilProvider.get());
    injectGoogleMapsUtil(instance, googleMapsUtilProvider.get());
  }

  public static void injectPrefsUtil(LocationsListAdapter instance,
      SharedPreferencesUtil prefsUtil) {
    instance.prefsUtil = prefsUtil;
  }

  public static void injectGoogleMapsUtil(LocationsListAdapter instance,
      GoogleMapsUtil googleMapsUtil) {
    instance.googleMapsUtil = googleMapsUtil;
  }
}
