/*
 * Supplies the branch variant of the shared locations list: the branch location type, the branch
 * row layout, the toolbar title and the analytics name. Unlike the ATM list it has no onCreate
 * override, so nothing here changes the show_ads value given to newInstance.
 */
package com.obtebex.cuae.ui.plugin.locations.branch;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obtebex.cuae.R;
import com.obtebex.cuae.model.LocationType;
import com.obtebex.cuae.ui.plugin.locations.BaseLocationsListFragment;
import com.obtebex.cuae.util.TitleUtil;

public class BranchLocationsListFragment extends BaseLocationsListFragment {

    public static BranchLocationsListFragment newInstance(boolean displayAd) {
        Bundle arguments = new Bundle();
        // BranchLocationContainerFragment passes true here only when not on a tablet.
        arguments.putBoolean("show_ads", displayAd);
        BranchLocationsListFragment fragment = new BranchLocationsListFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        TitleUtil.setToolbarTitle(getActivity(), getString(R.string.branch_locations));
    }

    @Override
    protected LocationType getType() {
        return LocationType.BRANCH;
    }

    @Override
    public int getLayoutID() {
        return R.layout.item_branch_location;
    }

    @Override
    public String getAnalyticsTitle() {
        return "Branch Locations List Screen";
    }
}
