/*
 * Switches the content pane of the branch screen between a map and one branch's detail view, next
 * to a branch list menu. Each switch records the current detail object first: a LocationEntity
 * while a detail is shown, null while the map is shown. createNewContentFragment reads that object
 * back to pick which pane to rebuild.
 */
package com.obtebex.cuae.ui.plugin.locations.branch;

import androidx.fragment.app.Fragment;

import com.obtebex.cuae.db.creditunion.locations.LocationEntity;
import com.obtebex.cuae.interfaces.LocationCallback;
import com.obtebex.cuae.ui.base.PluginContainerFragment;
import com.obtebex.cuae.ui.plugin.locations.BranchMapFragment;
import com.obtebex.cuae.ui.plugin.locations.LocationDetailFragment;

import java.util.List;

public class BranchLocationContainerFragment extends PluginContainerFragment implements LocationCallback {
    public static final String TAG = "BranchLocationContainerFragment";
    public static final String TAG_MENU = TAG + "_menu";
    public static final String TAG_CONTENT = TAG + "_content";

    @Override
    protected Fragment createNewMenuFragment() {
        return BranchLocationsListFragment.newInstance(!isTablet());
    }

    @Override
    protected String getMenuFragmentTag() {
        return TAG_MENU;
    }

    @Override
    protected Fragment createNewContentFragment(Object objectToRestore) {
        // Example: a restored LocationEntity gives its detail fragment; null or any other type
        // falls through to the map.
        if (objectToRestore != null && objectToRestore instanceof LocationEntity) {
            return LocationDetailFragment.newInstance((LocationEntity) objectToRestore);
        }
        // Clears the stored object so that it agrees with the map now being shown.
        setCurrentDetailObject(null);
        return BranchMapFragment.newInstance();
    }

    @Override
    protected String getContentFragmentTag() {
        // One tag, "BranchLocationContainerFragment_LocationDetailFragment", is returned whether
        // the content is the map or a detail view.
        return TAG + "_" + LocationDetailFragment.class.getSimpleName();
    }

    @Override
    public void onLocationClicked(LocationEntity location) {
        // Stored before the replace so that the recorded object matches the new content.
        setCurrentDetailObject(location);
        replaceContentFragment(LocationDetailFragment.newInstance(location));
    }

    @Override
    public void onMapButtonPressed() {
        setCurrentDetailObject(null);
        replaceContentFragment(BranchMapFragment.newInstance());
    }

    @Override
    public void onLocationListUpdated(List<LocationEntity> locations) {

    }
}
