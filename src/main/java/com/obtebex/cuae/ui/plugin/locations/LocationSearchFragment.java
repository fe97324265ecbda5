/*
 * Hosts the location search list as the menu pane and a BranchMapFragment as the content pane, and
 * receives the list's LocationCallback events. On tablets the list keeps a single selection and
 * the map follows the first result. On other devices, clicking a location puts a new map fragment
 * into the content pane, and that change is added to the back stack.
 */
package com.obtebex.cuae.ui.plugin.locations;

import android.os.Bundle;
import android.widget.ListView;

import com.obtebex.cuae.R;
import com.obtebex.cuae.db.creditunion.locations.LocationEntity;
import com.obtebex.cuae.interfaces.LocationCallback;
import com.obtebex.cuae.ui.base.PluginContainerFragment;

import java.util.List;

public class LocationSearchFragment extends PluginContainerFragment implements LocationCallback {

    public static final String TAG = LocationSearchFragment.class.getSimpleName();

    public static final String TAG_LOCATION = "location";
    public static final String TAG_MAP = "map";

    @Override
    protected LocationSearchMenuFragment createNewMenuFragment() {

        Bundle arguments = new Bundle();

        // Ads are shown only off tablets. On tablets the list uses single-choice mode, so the
        // selected row stays highlighted beside the map.
        arguments.putBoolean("show_ads", !isTablet());
        arguments.putInt(LocationSearchMenuFragment.ARG_CHOICE_MODE,
                isTablet() ? ListView.CHOICE_MODE_SINGLE : ListView.CHOICE_MODE_NONE);

        LocationSearchMenuFragment fragment = new LocationSearchMenuFragment();
        fragment.setArguments(arguments);

        return fragment;
    }

    @Override
    protected String getMenuFragmentTag() {
        return TAG_LOCATION;
    }

    @Override
    protected BranchMapFragment createNewContentFragment(Object EmptyObject) {

        BranchMapFragment fragment = new BranchMapFragment();

        // Only a LocationEntity is passed to the map as its "location" argument; any other object,
        // or null, gives a map with no arguments.
        if (EmptyObject != null && EmptyObject instanceof LocationEntity) {
            Bundle args = new Bundle();
            LocationEntity location = (LocationEntity) EmptyObject;
            args.putParcelable("location", location);
            fragment.setArguments(args);
        }

        return fragment;
    }

    @Override
    protected String getContentFragmentTag() {
        return TAG_MAP;
    }

    @Override
    public void onLocationListUpdated(List<LocationEntity> locations) {

        // If no map fragment is attached under TAG_MAP, the list update is ignored.
        BranchMapFragment mapFragment = (BranchMapFragment) getChildFragmentManager().findFragmentByTag(TAG_MAP);

        if (mapFragment == null) {
            return;
        }

        // The map follows the first result. An empty list clears it by passing null.
        if (!locations.isEmpty()) {
            mapFragment.updateLocation(locations.get(0));
        } else {
            mapFragment.updateLocation(null);
        }
    }

    @Override
    public void onLocationClicked(LocationEntity location) {

        // The clicked location is recorded as the current detail object before the map is updated
        // or created.
        setCurrentDetailObject(location);

        BranchMapFragment mapFragment = (BranchMapFragment) getChildFragmentManager().findFragmentByTag(TAG_MAP);

        // An attached map is updated in place. Otherwise a new map replaces the content pane and
        // goes on the back stack, so Back returns to the list.
        if (mapFragment != null) {
            mapFragment.updateLocation(location, false);
        } else {
            mapFragment = createNewContentFragment(location);
            getChildFragmentManager().beginTransaction()
                    .replace(R.id.content_pane, mapFragment, TAG_MAP).addToBackStack(null).commit();
        }
    }

    @Override
    public void onMapButtonPressed() {
        // do nothing
    }
}
