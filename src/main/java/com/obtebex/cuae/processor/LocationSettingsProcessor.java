/*
 * Reads and writes location settings through the config DAO, the same settings LocationProcessor
 * checks for PocketCU.
 */
package com.obtebex.cuae.processor;

import android.util.Log;

import com.obtebex.cuae.db.creditunion.config.ConfigDao;
import com.obtebex.cuae.db.creditunion.config.LocationSettingsEntity;

public class LocationSettingsProcessor {
    public static final String TAG = "LocationSettingsProcessor";
    private final ConfigDao configDao;

    public LocationSettingsProcessor(ConfigDao configDao) {
        this.configDao = configDao;
    }

    /**
     * Logs the entity and the DAO at error level, then hands the settings to
     * configDao.updateLocations; the logging does not affect the write.
     */
    public void updateLocationSettings(LocationSettingsEntity locationSettings) {
        Log.e("LocationSettingsPro","updateLocationSettings -> locationSettings " + locationSettings);
        Log.e("LocationSettingsPro","updateLocationSettings -> ConfigDao " + configDao);
        configDao.updateLocations(locationSettings);
    }

    public LocationSettingsEntity getLocationSettings() {
        return configDao.getLocationSettings();
    }
}
