/*
 * Shows ATM locations as a list pane beside a map pane inside a PluginContainerFragment.
 * attachChildFragments creates the list first and the map second, because the map is handed the
 * list fragment that menu creation just stored in mBaseLocationsListFragment. It then places both
 * panes in one child transaction. Taps on a list entry arrive through LocationCallback and are
 * passed to the existing map instead of swapping the content pane.
 */
package com.obtebex.cuae.ui.plugin.locations.atm;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.obtebex.cuae.R;
import com.obtebex.cuae.db.creditunion.locations.LocationEntity;
import com.obtebex.cuae.interfaces.LocationCallback;
import com.obtebex.cuae.ui.base.PluginContainerFragment;
import com.obtebex.cuae.ui.plugin.locations.ATMMapFragment;
import com.obtebex.cuae.ui.plugin.locations.BaseLocationsListFragment;
import com.obtebex.cuae.util.TitleUtil;

import java.util.List;

public class ATMLocationContainerFragment extends PluginContainerFragment implements LocationCallback {
    public static final String TAG = "ATMLocationContainerFragment";
    public static final String TAG_MENU = TAG + "_menu";

    /**
     * Set by createNewMenuFragment and read by createNewContentFragment; it is still null if the
     * content fragment is created before the menu.
     */
    private BaseLocationsListFragment mBaseLocationsListFragment;
    /**
     * Replaced on every createNewContentFragment call and by setMapFragment; onLocationClicked
     * forwards to whichever instance is held here.
     */
    private ATMMapFragment mMapFragment;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.map_and_locations, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        TitleUtil.setToolbarTitle(getActivity(), getString(R.string.atm_locations));
    }

    @Override
    protected Fragment createNewMenuFragment() {
        // Ads are requested only on non-tablet layouts: when isTablet() is true, newInstance
        // receives false.
        mBaseLocationsListFragment = ATMLocationsListFragment.newInstance(!isTablet());
        return mBaseLocationsListFragment;
    }

    @Override
    protected String getMenuFragmentTag() {
        return TAG_MENU;
    }

    @Override
    public Fragment createNewContentFragment(Object object) {
        mMapFragment = ATMMapFragment.newInstance();
        mMapFragment.setLocationsListFragment(mBaseLocationsListFragment);
        return mMapFragment;
    }

    public ATMMapFragment getMapFragment() {
        return mMapFragment;
    }

    public void setMapFragment(ATMMapFragment mapFragment) {
        this.mMapFragment = mapFragment;
    }

    @Override
    protected String getContentFragmentTag() {
        // Resolves to "ATMLocationContainerFragment_ATMMapFragment".
        return TAG + "_" + ATMMapFragment.class.getSimpleName();
    }

    @Override
    public void onLocationClicked(LocationEntity location) {
        // The map pane is kept and told to show the clicked location, with the false flag passed
        // through to updateLocation unchanged.
        mMapFragment.updateLocation(location, false);
    }

    @Override
    public void onMapButtonPressed() {
    }

    @Override
    public void onLocationListUpdated(List<LocationEntity> locations) {

    }

    @Override
    protected void attachChildFragments(boolean preexisting) {
        // Must run before createNewContentFragment so that the map receives the list fragment
        // rather than null.
        Fragment menuFragment = createNewMenuFragment();
        ATMMapFragment contentFragment = (ATMMapFragment) createNewContentFragment(getCurrentDetailObject());
        FragmentManager fm = getChildFragmentManager();
        FragmentTransaction actionFT = fm.beginTransaction();
        // Both panes are replaced in the same transaction, and each replace call adds that
        // transaction to the back stack.
        actionFT.replace(R.id.menu_pane, menuFragment, getMenuFragmentTag()).addToBackStack(null);
        actionFT.replace(R.id.content_pane, contentFragment, getContentFragmentTag()).addToBackStack(null);

        actionFT.commit();
    }

    @Override
    public boolean onBackPressed() {
        // Always returns false, so this container does not consume a back press itself.
        return false;
    }
}
