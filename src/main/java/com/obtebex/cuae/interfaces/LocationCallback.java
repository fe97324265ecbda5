package com.obtebex.cuae.interfaces;

import com.obtebex.cuae.db.creditunion.locations.LocationEntity;

import java.util.List;

/**
 * Callbacks of the location lists, to the activity or the container fragment.
 */
public interface LocationCallback {

    void onLocationClicked(LocationEntity location);

    void onLocationListUpdated(List<LocationEntity> locations);

    void onMapButtonPressed();
}
