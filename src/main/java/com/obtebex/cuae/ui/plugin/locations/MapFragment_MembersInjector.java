/*
 * A Dagger members injector for MapFragment: it holds a provider for each of the two injectable
 * fields and, on injectMembers, takes one instance from each and assigns it directly to the
 * fragment's package-visible fields.
 */
package com.obtebex.cuae.ui.plugin.locations;

import com.obtebex.cuae.processor.LocationProcessor;
import com.obtebex.cuae.util.GoogleMapsUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MapFragment_MembersInjector implements MembersInjector<MapFragment> {
  private final Provider<GoogleMapsUtil> googleMapsUtilProvider;

  private final Provider<LocationProcessor> mLocationProcessorProvider;

  public MapFragment_MembersInjector(
      Provider<GoogleMapsUtil> googleMapsUtilProvider,
      Provider<LocationProcessor> mLocationProcessorProvider) {
    this.googleMapsUtilProvider = googleMapsUtilProvider;
    this.mLocationProcessorProvider = mLocationProcessorProvider;
  }

  /**
   * A factory that builds the injector from the two providers.
   */
  public static MembersInjector<MapFragment> create(
      Provider<GoogleMapsUtil> googleMapsUtilProvider,
      Provider<LocationProcessor> mLocationProcessorProvider) {
    return new MapFragment_MembersInjector(googleMapsUtilProvider, mLocationProcessorProvider);
  }

  @Override
  public void injectMembers(MapFragment instance) {
    // A new value is taken from each provider on every call, so each fragment gets whatever the
    // provider supplies at that moment.
    injectGoogleMapsUtil(instance, googleMapsUtilProvider.get());
    injectMLocationProcessor(instance, mLocationProcessorProvider.get());
  }

  /**
   * Works by direct field assignment, which needs the field to be package-visible in the same
   * package.
   */
  public static void injectGoogleMapsUtil(MapFragment instance, GoogleMapsUtil googleMapsUtil) {
    instance.googleMapsUtil = googleMapsUtil;
  }

  public static void injectMLocationProcessor(
      MapFragment instance, LocationProcessor mLocationProcessor) {
    instance.mLocationProcessor = mLocationProcessor;
  }
}
