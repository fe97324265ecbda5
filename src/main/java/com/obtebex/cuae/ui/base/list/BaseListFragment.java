/*
 * A ListFragment that forwards its lifecycle callbacks to a BaseFragmentImpl helper, which holds
 * the ad flag, the layout view and the theme. onCreateView is final and returns whatever the
 * helper builds. onCreateLayout is the LayoutInterface hook and returns the stock ListFragment
 * view. Ads are on unless the arguments turn them off.
 */
package com.obtebex.cuae.ui.base.list;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.ListFragment;

import com.obtebex.android.util.BundleChecker;
import com.obtebex.cuae.db.creditunion.config.ThemeEntity;
import com.obtebex.cuae.interfaces.LayoutInterface;
import com.obtebex.cuae.ui.base.AnalyticsCallback;
import com.obtebex.cuae.ui.base.BaseFragmentImpl;

public abstract class BaseListFragment extends ListFragment implements LayoutInterface, AnalyticsCallback {

    public static final String ARG_SHOW_ADS = "show_ads";

    /**
     * Built with this fragment as both LayoutInterface and AnalyticsCallback; replacing it through
     * setFragmentImpl after onCreate would leave earlier callbacks on the old instance.
     */
    private BaseFragmentImpl fragmentImpl = new BaseFragmentImpl(this, this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getFragmentImpl().onCreate(savedInstanceState);

        // A null result, such as when no show_ads value is found, falls back to true, so ads show
        // unless they are turned off.
        Boolean showAds = BundleChecker.getExtra(ARG_SHOW_ADS, getArguments());
        setShowAds(showAds != null ? showAds : true);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return getFragmentImpl().onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public View onCreateLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getFragmentImpl().onViewCreated(view, savedInstanceState);

        // A transparent cache color hint stops the list from painting a solid color behind its
        // rows while it scrolls.
        getListView().setCacheColorHint(getResources().getColor(android.R.color.transparent));
    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        getFragmentImpl().onConfigurationChanged(newConfig);
    }

    @Override
    public void onStart() {
        super.onStart();
        getFragmentImpl().onStart();
    }

    @Override
    public void onPause() {
        super.onPause();
        getFragmentImpl().onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        getFragmentImpl().onResume();
    }

    @Override
    public void onDestroy() {
        // The helper is torn down before super.onDestroy, the reverse of the other callbacks, so
        // it runs before the base class finishes destroying the fragment.
        getFragmentImpl().onDestroy();
        super.onDestroy();
    }

    public void setShowAds(boolean showAds) {
        getFragmentImpl().setShowAds(showAds);
    }

    public View getLayoutView() {
        return getFragmentImpl().getLayoutView();
    }

    public ThemeEntity getTheme() {
        return getFragmentImpl().getTheme();
    }

    private BaseFragmentImpl getFragmentImpl() {
        return fragmentImpl;
    }

    /**
     * Uses the new BaseFragmentImpl created for this Fragment.
     *
     * @param fragmentImpl The BaseFragmentImpl.
     */
    public void setFragmentImpl(BaseFragmentImpl fragmentImpl) {
        this.fragmentImpl = fragmentImpl;
    }
}
