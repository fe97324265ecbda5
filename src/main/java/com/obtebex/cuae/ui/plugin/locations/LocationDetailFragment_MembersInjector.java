/*
 * Fills the locationUtil and themeProcessor fields of a LocationDetailFragment from Dagger
 * providers. injectMembers asks each provider for a value and passes it to a static setter that
 * writes the field directly, so those fields cannot be private.
 */
package com.obtebex.cuae.ui.plugin.locations;

import com.obtebex.cuae.processor.ThemeProcessor;
import com.obtebex.cuae.util.LocationUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LocationDetailFragment_MembersInjector implements MembersInjector<LocationDetailFragment> {
  private final Provider<LocationUtil> locationUtilProvider;

  private final Provider<ThemeProcessor> themeProcessorProvider;

  public LocationDetailFragment_MembersInjector(Provider<LocationUtil> locationUtilProvider,
      Provider<ThemeProcessor> themeProcessorProvider) {
    this.locationUtilProvider = locationUtilProvider;
    this.themeProcessorProvider = themeProcessorProvider;
  }

  @Override
  public void injectMembers(LocationDetailFragment instance) {
    injectLocationUtil(instance, locationUtilProvider.get());
    injectThemeProcessor(instance, themeProcessorProvider.get());
  }

  public static MembersInjector<LocationDetailFragment> create(
      Provider<LocationUtil> locationUtilProvider,
      Provider<ThemeProcessor> themeProcessorProvider) {
    return new LocationDetailFragment_MembersInjector(locationUtilProvider, themeProcessorProvider);
  }

  /**
   * Static so that callers can set one field on its own without building an injector.
   */
  public static void injectLocationUtil(LocationDetailFragment instance, LocationUtil locationUtil) {
    instance.locationUtil = locationUtil;
  }

  public static void injectThemeProcessor(LocationDetailFragment instance, ThemeProcessor themeProcessor) {
    instance.themeProcessor = themeProcessor;
  }
}
