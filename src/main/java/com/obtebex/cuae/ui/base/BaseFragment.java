/*
 * Base for the app's fragments that hands each lifecycle step to a BaseFragmentImpl. The helper
 * wraps the subclass content in a common frame with an ad banner, applies the theme and reports a
 * screen view on start. Subclasses supply their content by overriding onCreateLayout, because
 * onCreateView is final and goes through the helper, which calls back into onCreateLayout. A
 * show_ads argument, when present, overrides the helper's default of showing ads.
 */
package com.obtebex.cuae.ui.base;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.obtebex.android.util.BundleChecker;
import com.obtebex.cuae.db.creditunion.config.ThemeEntity;
import com.obtebex.cuae.interfaces.LayoutInterface;
import com.obtebex.cuae.util.RxBusUtil;

public abstract class BaseFragment extends Fragment implements LayoutInterface, AnalyticsCallback {

    public static final String ARG_SHOW_ADS = "show_ads";

    public RxBusUtil rxBusUtil;

    /**
     * Created during field initialisation, before onCreate, with this fragment as both host and
     * layout source. The helper's constructor casts the fragment to AnalyticsCallback, which this
     * class implements.
     */
    private BaseFragmentImpl fragmentImpl = new BaseFragmentImpl(this, this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getFragmentImpl().onCreate(savedInstanceState);

        rxBusUtil = new RxBusUtil();
        // When the argument is absent and null comes back, the helper keeps its default of showing
        // ads.
        Boolean showAds = BundleChecker.getExtra(ARG_SHOW_ADS, getArguments());
        if (showAds != null) {
            setShowAds(showAds);
        }
    }

    @Override public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return getFragmentImpl().onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public View onCreateLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Subclasses override this to provide the view that the helper places inside the common
        // frame.
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getFragmentImpl().onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        getFragmentImpl().onConfigurationChanged(newConfig);
    }

    @Override
    public void onResume() {
        super.onResume();
        getFragmentImpl().onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
        getFragmentImpl().onStart();
    }

    @Override
    public void onPause() {
        // Ad rotation is stopped before the framework's own pause runs, the reverse of the order
        // used in onStart and onResume.
        getFragmentImpl().onPause();
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // Any ad loading still running is cancelled before the fragment itself is destroyed.
        getFragmentImpl().onDestroy();
        super.onDestroy();
    }

    public ThemeEntity getTheme() {
        return getFragmentImpl().getTheme();
    }

    public boolean isShowAds() {
        return getFragmentImpl().isShowAds();
    }

    public void setShowAds(boolean showAds) {
        getFragmentImpl().setShowAds(showAds);
    }

    public View getLayoutView() {
        return getFragmentImpl().getLayoutView();
    }

    public BaseFragmentImpl getFragmentImpl() {
        return fragmentImpl;
    }

    public void setFragmentImpl(BaseFragmentImpl fragmentImpl) {
        this.fragmentImpl = fragmentImpl;
    }

}
