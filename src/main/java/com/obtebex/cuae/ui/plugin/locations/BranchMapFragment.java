/*
 * Map screen for branch locations. It reports BRANCH as its location type to MapFragment, sets the
 * toolbar title once the view exists, and gives the location-permission request an empty body, so
 * no prompt is issued from this class.
 */
package com.obtebex.cuae.ui.plugin.locations;

import android.os.Bundle;
import android.view.View;

import com.obtebex.cuae.R;
import com.obtebex.cuae.model.LocationType;
import com.obtebex.cuae.util.TitleUtil;

public class BranchMapFragment extends MapFragment {
    public static final String TAG = "BranchMapFragment";

    /**
     * Attaches an empty arguments Bundle so getArguments() returns non-null.
     */
    public static BranchMapFragment newInstance() {
        Bundle bundle = new Bundle();
        BranchMapFragment branchMapFragment = new BranchMapFragment();
        branchMapFragment.setArguments(bundle);
        return branchMapFragment;
    }

    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        TitleUtil.setToolbarTitle(getActivity(), getString(R.string.branch_locations));
    }

    protected LocationType getLocationType() {
        return LocationType.BRANCH;
    }

    protected void requestLocationPermissions() {
    }
}
