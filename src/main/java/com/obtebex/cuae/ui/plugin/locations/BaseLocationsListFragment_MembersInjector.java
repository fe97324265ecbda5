/*
 * Sets BaseLocationsListFragment's three @Inject fields (location processor, location utility and
 * calendar utility), each from its own provider. The fields are package-visible, so this class
 * must stay in the fragment's package. The event bus helper is not handled here and is set only
 * through the fragment's setRxBusUtil. The static inject methods let subclass injectors fill these
 * inherited fields, in the same way ATMMapFragment's injector uses MapFragment's.
 */
package com.obtebex.cuae.ui.plugin.locations;

import com.obtebex.cuae.processor.LocationProcessor;
import com.obtebex.cuae.util.CalendarUtil;
import com.obtebex.cuae.util.LocationUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class BaseLocationsListFragment_MembersInjector implements MembersInjector<BaseLocationsListFragment> {
    private final Provider<LocationProcessor> locationProcessorProvider;

    private final Provider<LocationUtil> locationUtilProvider;

    private final Provider<CalendarUtil> calendarUtilProvider;

    public BaseLocationsListFragment_MembersInjector(Provider<LocationProcessor> locationProcessorProvider, Provider<LocationUtil> locationUtilProvider, Provider<CalendarUtil> calendarUtilProvider) {
        this.locationProcessorProvider = locationProcessorProvider;
        this.locationUtilProvider = locationUtilProvider;
        this.calendarUtilProvider = calendarUtilProvider;
    }

    // Static factory that does the same as the constructor.
    public static MembersInjector<BaseLocationsListFragment> create(Provider<LocationProcessor> locationProcessorProvider, Provider<LocationUtil> locationUtilProvider, Provider<CalendarUtil> calendarUtilProvider) {
        return new BaseLocationsListFragment_MembersInjector(locationProcessorProvider, locationUtilProvider, calendarUtilProvider);
    }

    @Override
    public void injectMembers(BaseLocationsListFragment instance) {
        // get() is called once per provider on each call, so sharing of instances depends on how
        // each provider is scoped.
        injectLocationProcessor(instance, locationProcessorProvider.get());
        injectLocationUtil(instance, locationUtilProvider.get());
        injectCalendarUtil(instance, calendarUtilProvider.get());
    }

    public static void injectLocationProcessor(BaseLocationsListFragment instance, LocationProcessor locationProcessor) {
        instance.locationProcessor = locationProcessor;
    }

    public static void injectLocationUtil(BaseLocationsListFragment instance, LocationUtil locationUtil) {
        instance.locationUtil = locationUtil;
    }

    public static void injectCalendarUtil(BaseLocationsListFragment instance, CalendarUtil calendarUtil) {
        instance.calendarUtil = calendarUtil;
    }
}
