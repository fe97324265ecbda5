/*
 * Supplies the ATM variant of the shared locations list: the ATM location type, the ATM row
 * layout, the toolbar title and the analytics name. Ads are switched off in onCreate.
 */
package com.obtebex.cuae.ui.plugin.locations.atm;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obtebex.cuae.R;
import com.obtebex.cuae.model.LocationType;
import com.obtebex.cuae.ui.plugin.locations.BaseLocationsListFragment;
import com.obtebex.cuae.util.TitleUtil;

public class ATMLocationsListFragment extends BaseLocationsListFragment {

    public static ATMLocationsListFragment newInstance(boolean displayAd) {
        Bundle arguments = new Bundle();
        // The "show_ads" key is not read in this class; ATMLocationContainerFragment passes true
        // only when not on a tablet.
        arguments.putBoolean("show_ads", displayAd);
        ATMLocationsListFragment fragment = new ATMLocationsListFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Passes false to setShowAds after the base onCreate has run, independent of the displayAd
        // value given to newInstance.
        setShowAds(false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        TitleUtil.setToolbarTitle(getActivity(), getString(R.string.atm_locations));
    }

    @Override
    protected LocationType getType() {
        return LocationType.ATM;
    }

    @Override
    public int getLayoutID() {
        return R.layout.item_atm_location;
    }

    @Override
    public String getAnalyticsTitle() {
        return "ATM Locations List Screen";
    }
}
