/*
 * Delegates location options to the locations DAO, saving a list and reading every stored option
 * back.
 */
package com.obtebex.cuae.processor;

import com.obtebex.cuae.db.creditunion.locations.LocationOptionEntity;
import com.obtebex.cuae.db.creditunion.locations.LocationsDao;

import java.util.List;

public class LocationOptionsProcessor {
    private final LocationsDao locationsDao;

    public LocationOptionsProcessor(LocationsDao locationsDao) {
        this.locationsDao = locationsDao;
    }

    /**
     * Hands the list to updateLocationOptions and returns that call's long result as is.
     */
    public long insertLocationOptions(List<LocationOptionEntity> locationOptions) {
        return locationsDao.updateLocationOptions(locationOptions);
    }

    public List<LocationOptionEntity> fetchLocationOptions() {
        return locationsDao.getAllLocationOptions();
    }
}
