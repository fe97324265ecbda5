/*
 * Fills ATMMapFragment's five injected fields from providers. The maps helper and location
 * processor belong to MapFragment, so their writes go through MapFragment_MembersInjector. The
 * preferences helper, event bus helper and config DAO are written directly by this class's static
 * methods. injectMembers takes one value per provider per call, and create is a static factory
 * equal to the constructor.
 */
package com.obtebex.cuae.ui.plugin.locations;

import com.obtebex.cuae.db.creditunion.config.ConfigDao;
import com.obtebex.cuae.processor.LocationProcessor;
import com.obtebex.cuae.util.GoogleMapsUtil;
import com.obtebex.cuae.util.RxBusUtil;
import com.obtebex.cuae.util.SharedPreferencesUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class ATMMapFragment_MembersInjector implements MembersInjector<ATMMapFragment> {
    private final Provider<GoogleMapsUtil> googleMapsUtilProvider;

    private final Provider<LocationProcessor> mLocationProcessorProvider;

    private final Provider<SharedPreferencesUtil> prefsUtilProvider;

    private final Provider<RxBusUtil> mRxBusUtilProvider;

    private final Provider<ConfigDao> configDaoProvider;

    // The providers are only stored here; no dependency is resolved until injectMembers runs.
    public ATMMapFragment_MembersInjector(Provider<GoogleMapsUtil> googleMapsUtilProvider, Provider<LocationProcessor> mLocationProcessorProvider, Provider<SharedPreferencesUtil> prefsUtilProvider, Provider<RxBusUtil> mRxBusUtilProvider, Provider<ConfigDao> configDaoProvider) {
        this.googleMapsUtilProvider = googleMapsUtilProvider;
        this.mLocationProcessorProvider = mLocationProcessorProvider;
        this.prefsUtilProvider = prefsUtilProvider;
        this.mRxBusUtilProvider = mRxBusUtilProvider;
        this.configDaoProvider = configDaoProvider;
    }

    public static MembersInjector<ATMMapFragment> create(Provider<GoogleMapsUtil> googleMapsUtilProvider, Provider<LocationProcessor> mLocationProcessorProvider, Provider<SharedPreferencesUtil> prefsUtilProvider, Provider<RxBusUtil> mRxBusUtilProvider, Provider<ConfigDao> configDaoProvider) {
        return new ATMMapFragment_MembersInjector(googleMapsUtilProvider, mLocationProcessorProvider, prefsUtilProvider, mRxBusUtilProvider, configDaoProvider);
    }

    @Override
    public void injectMembers(ATMMapFragment instance) {
        // Fields inherited from MapFragment are set first, then the fields declared on
        // ATMMapFragment itself.
        MapFragment_MembersInjector.injectGoogleMapsUtil(instance, googleMapsUtilProvider.get());
        MapFragment_MembersInjector.injectMLocationProcessor(instance, mLocationProcessorProvider.get());
        injectPrefsUtil(instance, prefsUtilProvider.get());
        injectMRxBusUtil(instance, mRxBusUtilProvider.get());
        injectConfigDao(instance, configDaoProvider.get());
    }

    // These static setters reach ATMMapFragment's package-visible fields and can be called on
    // their own to set a single field without touching the rest.
    public static void injectPrefsUtil(ATMMapFragment instance, SharedPreferencesUtil prefsUtil) {
        instance.prefsUtil = prefsUtil;
    }

    public static void injectMRxBusUtil(ATMMapFragment instance, RxBusUtil mRxBusUtil) {
        instance.mRxBusUtil = mRxBusUtil;
    }

    public static void injectConfigDao(ATMMapFragment instance, ConfigDao configDao) {
        instance.configDao = configDao;
    }
}
