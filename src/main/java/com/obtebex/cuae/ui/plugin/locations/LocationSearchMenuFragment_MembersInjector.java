/*
 * Fills the LocationSearchMenuFragment's location manager, location util, calendar util and
 * location options processor fields from Dagger providers. Each provider is kept from
 * construction; injectMembers takes one value from each and passes it to a static setter that
 * writes the package-private field directly. The menu fragment then uses these fields in its list
 * adapter, filter options and position lookups.
 */
package com.obtebex.cuae.ui.plugin.locations;

import android.location.LocationManager;

import com.obtebex.cuae.processor.LocationOptionsProcessor;
import com.obtebex.cuae.util.CalendarUtil;
import com.obtebex.cuae.util.LocationUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LocationSearchMenuFragment_MembersInjector implements MembersInjector<LocationSearchMenuFragment> {
  private final Provider<LocationManager> locationManagerProvider;

  private final Provider<LocationUtil> locationUtilProvider;

  private final Provider<CalendarUtil> calendarUtilProvider;

  private final Provider<LocationOptionsProcessor> locationOptionsProcessorProvider;

  public LocationSearchMenuFragment_MembersInjector(Provider<LocationManager> locationManagerProvider,
      Provider<LocationUtil> locationUtilProvider, Provider<CalendarUtil> calendarUtilProvider,
      Provider<LocationOptionsProcessor> locationOptionsProcessorProvider) {
    this.locationManagerProvider = locationManagerProvider;
    this.locationUtilProvider = locationUtilProvider;
    this.calendarUtilProvider = calendarUtilProvider;
    this.locationOptionsProcessorProvider = locationOptionsProcessorProvider;
  }

  /**
   * Pulls one value from each of the four providers per call, in declaration order, and assigns
   * it.
   */
  @Override
  public void injectMembers(LocationSearchMenuFragment instance) {
    injectLocationManager(instance, locationManagerProvider.get());
    injectLocationUtil(instance, locationUtilProvider.get());
    injectCalendarUtil(instance, calendarUtilProvider.get());
    injectLocationOptionsProcessor(instance, locationOptionsProcessorProvider.get());
  }

  /**
   * Factory that matches the constructor; it only wraps the four providers and does no injection
   * itself.
   */
  public static MembersInjector<LocationSearchMenuFragment> create(
      Provider<LocationManager> locationManagerProvider,
      Provider<LocationUtil> locationUtilProvider, Provider<CalendarUtil> calendarUtilProvider,
      Provider<LocationOptionsProcessor> locationOptionsProcessorProvider) {
    return new LocationSearchMenuFragment_MembersInjector(locationManagerProvider, locationUtilProvider, calendarUtilProvider, locationOptionsProcessorProvider);
  }

  /**
   * Each static injector writes one field without a provider, so a caller can set a single
   * dependency directly.
   */
  public static void injectLocationManager(LocationSearchMenuFragment instance, LocationManager locationManager) {
    instance.locationManager = locationManager;
  }

  public static void injectLocationUtil(LocationSearchMenuFragment instance, LocationUtil locationUtil) {
    instance.locationUtil = locationUtil;
  }

  public static void injectCalendarUtil(LocationSearchMenuFragment instance, CalendarUtil calendarUtil) {
    instance.calendarUtil = calendarUtil;
  }

  public static void injectLocationOptionsProcessor(LocationSearchMenuFragment instance,
      LocationOptionsProcessor locationOptionsProcessor) {
    instance.locationOptionsProcessor = locationOptionsProcessor;
  }
}
