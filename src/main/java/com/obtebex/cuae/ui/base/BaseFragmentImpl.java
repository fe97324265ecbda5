/*
 * Shared implementation behind BaseFragment that gives a fragment a themed frame with a rotating
 * ad banner and reports a screen view on start. Ads and their settings are cached in static fields
 * shared by all instances: a fragment that finds the cache empty runs an AdsTask to load them, and
 * later fragments reuse the cache. Each instance copies the list, shuffles it if asked, and drains
 * a queue through a Timer; each AdTimerTask shows one ad and schedules the next after the shown
 * ad's duration in seconds. Pause cancels the timer and resume restarts from the remaining queue,
 * while view changes are posted to the UI thread because timer tasks run on the timer's own
 * thread.
 */
package com.obtebex.cuae.ui.base;

import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.core.util.Pair;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.obtebex.android.util.text.Strings;
import com.obtebex.cuae.R;
import com.obtebex.cuae.async.AdsTask;
import com.obtebex.cuae.dagger.ComponentHolder;
import com.obtebex.cuae.db.creditunion.advertisements.AdvertisementEntity;
import com.obtebex.cuae.db.creditunion.advertisements.AdvertisementSettingsEntity;
import com.obtebex.cuae.db.creditunion.config.ThemeEntity;
import com.obtebex.cuae.interfaces.LayoutInterface;
import com.obtebex.cuae.interfaces.LoadWebFragmentCallback;
import com.obtebex.cuae.processor.AdvertisementsProcessor;
import com.obtebex.cuae.processor.LocationSettingsProcessor;
import com.obtebex.cuae.processor.ThemeProcessor;
import com.obtebex.cuae.rest.method.RestMethodResult;
import com.obtebex.cuae.util.AsyncTask;
import com.obtebex.cuae.util.PluginUtil;
import com.obtebex.cuae.webservice.PluginWebService;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;
import java.util.Timer;
import java.util.TimerTask;

import javax.inject.Inject;

public class BaseFragmentImpl {

    @Inject Tracker tracker;
    @Inject PluginWebService pluginService;
    @Inject AdvertisementsProcessor adsProcessor;
    @Inject ThemeProcessor themeProcessor;
    @Inject LocationSettingsProcessor locationSettingsProcessor;

    private Fragment fragment;
    private LayoutInterface layoutInterface;
    private AnalyticsCallback analyticsCallback;

    /**
     * Static, so loaded ads and settings outlive any one fragment; written by the AdsTask result
     * and read by every instance.
     */
    private static List<AdvertisementEntity> advertisements;
    private static AdvertisementSettingsEntity advertisementSettings;
    /**
     * adsList keeps this instance's full order, possibly shuffled, for refills; adQueue holds the
     * ads still to show in the current cycle.
     */
    private List<AdvertisementEntity> adsList;
    private Queue<AdvertisementEntity> adQueue;
    /**
     * Swapped for a fresh Timer each time rotation starts, because a cancelled Timer throws
     * IllegalStateException on schedule.
     */
    private Timer adTimer = new Timer();
    /**
     * True while a timer chain is scheduled; cancelTimer clears it so onResume and the ad-loading
     * callback know they must start rotation again.
     */
    private boolean adsRotating;
    private boolean showAds = true;
    private AdvertisementEntity currentAdvertisement;
    private AdsTask adsTask;
    /**
     * Last orientation seen, so the ad is redrawn only when a configuration change actually
     * rotates the screen.
     */
    private int orientation;
    private ImageView adImageView;

    private ThemeEntity theme;
    PluginUtil pluginUtil;
    private View layoutView;

    public BaseFragmentImpl(Fragment fragment, LayoutInterface layoutInterface) {
        init(fragment, layoutInterface);

        // The @Inject fields and setPluginUtil are filled here, so they can be used from
        // construction on.
        ComponentHolder.getInstance().getApplicationComponent().inject(this);
    }

    public static List<AdvertisementEntity> getAdvertisements() {
        return advertisements;
    }

    public static void setAdvertisements(List<AdvertisementEntity> advertisements) {
        BaseFragmentImpl.advertisements = advertisements;
    }

    public static AdvertisementSettingsEntity getAdvertisementSettings() {
        return advertisementSettings;
    }

    public static void setAdvertisementSettings(AdvertisementSettingsEntity advertisementSettings) {
        BaseFragmentImpl.advertisementSettings = advertisementSettings;
    }

    void init(Fragment fragment, LayoutInterface layoutInterface) {
        setFragment(fragment);
        setLayoutInterface(layoutInterface);

        try {
            // Rethrown with the fragment's class name so a host that lacks the interface can be
            // found from the message.
            setAnalyticsCallback((AnalyticsCallback) fragment);
        } catch (ClassCastException e) {
            throw new ClassCastException(fragment.getClass().getName()
                    + " must implement AnalyticsCallback or extend a class that does.");
        }
    }

    public void onCreate(Bundle savedInstanceState) {
        setTheme(getThemeProcessor().getTheme());
        // Needs the fragment to be attached, since the activity returned here is dereferenced.
        setOrientation(getActivity().getResources().getConfiguration().orientation);
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Our common base fragment layout
        View view = inflater.inflate(R.layout.base_fragment, container, false);

        // Set up ad image view
        ImageView adImageView = view.findViewById(R.id.advertisement_ImageView);
        // Prefix for the string passed to startPlugin: the plugin_schema resource followed by
        // ://advertisements/. The clicked ad's id is appended to it.
        final String adUrlPrefix = inflater.getContext().getResources().getString(R.string.plugin_schema) + "://advertisements/";
        adImageView.setOnClickListener(v -> {
            // displayAd stores the shown ad in the view's tag, so a click before any ad has
            // appeared finds null and does nothing. The hosting activity must implement
            // LoadWebFragmentCallback or the cast below fails.
            AdvertisementEntity advertisementEntity = (AdvertisementEntity) v.getTag();
            if (advertisementEntity != null && !TextUtils.isEmpty(advertisementEntity.getUrl())) {
                Uri uri = Uri.parse(advertisementEntity.getUrl());
                getPluginUtil().startPlugin(getActivity(), uri, "",
                        adUrlPrefix + advertisementEntity.getId(), (LoadWebFragmentCallback) getActivity());
            }
        });
        setAdImageView(adImageView);

        // Inflate the layout of the FragmentClass
        FrameLayout fragmentContent = view.findViewById(R.id.fragment_content);
        // Asks the subclass for its content with the inner FrameLayout as container, and keeps the
        // result so getLayoutView returns the content rather than the outer frame.
        View layoutView = getLayoutInterface().onCreateLayout(inflater, fragmentContent, savedInstanceState);
        setLayoutView(layoutView);
        fragmentContent.addView(layoutView);

        return view;
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Initialize the theme
        if (getTheme() != null) {
            // getView is the whole base frame, so the theme colour sits behind both the banner and
            // the content.
            getView().setBackgroundColor(getTheme().getBackgroundColor());
        }

        // Initialize advertisements
        if (isShowAds()) {
            initAds();
        }
    }

    public void onConfigurationChanged(Configuration newConfig) {
        // Images differ by orientation (see getAdImageUrl), so the current ad is reloaded only on
        // a real change such as portrait to landscape, not on other configuration changes.
        if (isShowAds() && getCurrentAdvertisement() != null && getOrientation() != newConfig.orientation) {
            displayAd(getCurrentAdvertisement());
        }
        setOrientation(newConfig.orientation);
    }

    public void onStart() {
        // Analytics
        tracker.setScreenName(getAnalyticsCallback().getAnalyticsTitle());
        tracker.send(new HitBuilders.ScreenViewBuilder().build());
    }

    public void onResume() {
        // Resume ads rotation
        if (isShowAds() && getAdQueue() != null && !isAdsRotating()) {
            startAdRotation();
        }
    }

    public void onPause() {
        // Stopping the timer also clears adsRotating, which lets onResume restart the chain.
        cancelTimer();
    }

    public void onDestroy() {
        if (getAdsTask() != null) {
            // Passing true lets a load that is already running be interrupted, not only one still
            // waiting.
            getAdsTask().cancel(true);
        }
    }

    //======================================================================================================
    // Ads
    //======================================================================================================

    /**
     * Starts the AdsTask, which loads the advertisements and their settings.
     */
    private void startAdsTask() {
        // Only one load per instance is kept; an earlier one is cancelled before a new one starts.
        if (getAdsTask() != null) {
            getAdsTask().cancel(true);
        }
        AdsTask adsTask = new AdsTask(getActivity(), getPluginService()) {
            @Override
            protected void onPostExecute(RestMethodResult<Pair<AdvertisementSettingsEntity, List<AdvertisementEntity>>> flipAdsResult) {
                // Results go to the static cache first, so other fragments can use them without
                // loading again.
                BaseFragmentImpl.setAdvertisementSettings(flipAdsResult.getResource().first);
                BaseFragmentImpl.setAdvertisements(flipAdsResult.getResource().second);

                if ((BaseFragmentImpl.getAdvertisements() != null && !BaseFragmentImpl.getAdvertisements().isEmpty())) {
                    // Rotation starts only if ads are still wanted and no chain is already
                    // running, since showAds may have changed while the task ran.
                    resetAdQueue(BaseFragmentImpl.getAdvertisements(), BaseFragmentImpl.getAdvertisementSettings().isRandomChoice());
                    if (isShowAds() && !isAdsRotating()) {
                        startAdRotation();
                    }
                }
            }
        };
        adsTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        // The task is stored so onDestroy and any later start can cancel it.
        setAdsTask(adsTask);
    }

    private void initAds() {
        // A filled cache is reused at once; otherwise the ads are loaded and the task's callback
        // queues them.
        if (getAdvertisements() != null && !getAdvertisements().isEmpty()) {
            resetAdQueue(getAdvertisements(), getAdvertisementSettings().isRandomChoice());
            if (!isAdsRotating()) {
                startAdRotation();
            }
        } else {
            startAdsTask();
        }
    }

    void resetAdQueue(List<AdvertisementEntity> advertisements, boolean isRandomChoice) {
        // Copying leaves the shared static list untouched. For example, cached ads A, B, C with
        // random choice may be queued here as C, A, B while the cache stays A, B, C.
        List<AdvertisementEntity> copy = new ArrayList<>(advertisements);
        if (isRandomChoice) {
            Collections.shuffle(copy);
        }
        setAdsList(copy);
        setAdQueue(new LinkedList<>(copy));
    }

    void startAdRotation() {
        // Any earlier chain is cancelled first, so two timers never rotate the same banner.
        cancelTimer();
        AdvertisementEntity ad = getAdQueue().poll();
        if (ad != null) {
            final Timer timer = new Timer();
            setAdTimer(timer);
            // A delay of 0 shows the first ad right away, on the timer's thread.
            timer.schedule(new AdTimerTask(ad), 0);
            setAdsRotating(true);
        } else if (!getAdsList().isEmpty() && getAdvertisementSettings().getDisplayStyle() == AdvertisementSettingsEntity.STYLE_ALWAYS) {
            // Display style 1 starts over with the same ads once the queue runs out
            resetAdQueue(getAdsList(), false);
            // The refill just made the queue non-empty, so this call polls an ad and goes no
            // deeper.
            startAdRotation();
        } else {
            // Nothing left to show: the last ad's hiding was cancelled with the timer
            hideAdView();
        }
    }

    private class AdTimerTask extends TimerTask {
        private AdvertisementEntity ad;

        public AdTimerTask(AdvertisementEntity ad) {
            this.ad = ad;
        }

        @Override
        public void run() {
            // Nothing to show without a running activity
            if (getActivity() == null || getActivity().isFinishing()) {
                return;
            }

            // Display an ad
            displayAd(ad);

            // Refill the queue so the ads keep cycling
            if (getAdQueue().isEmpty() && getAdvertisementSettings().getDisplayStyle() == AdvertisementSettingsEntity.STYLE_ALWAYS) {
                    // The refill keeps the instance's existing order and does not shuffle again.
                    resetAdQueue(getAdsList(), false);
            }
            // Each task schedules exactly one follow-up: either the next ad or a final hide.
            AdvertisementEntity newAd = getAdQueue().poll();
            if (newAd != null) {
                // The delay comes from the ad now on screen, not the next one: an ad with duration
                // 5 stays up for 5000 ms before the next replaces it.
                long timeout = ad.getDuration() * 1000L;
                try {
                    // The timer may already have been cancelled
                    getAdTimer().schedule(new AdTimerTask(newAd), timeout);
                } catch (IllegalStateException fail) {
                    // When the chain cannot continue, the banner is hidden instead of leaving the
                    // ad on screen.
                    hideAdView();
                }
            } else {
                try {
                    // Keep the last ad visible for its duration before hiding it
                    getAdTimer().schedule(new TimerTask() {
                        @Override
                        public void run() {
                            hideAdView();
                        }
                    }, ad.getDuration() * 1000L);
                } catch (IllegalStateException fail) {
                    hideAdView();
                }
            }
        }
    }

    /**
     * cancel drops every scheduled task and ends the timer thread, and purge clears them from its
     * queue. The cancelled timer stays in adTimer until startAdRotation replaces it, which is why
     * the ad tasks catch IllegalStateException.
     */
    private void cancelTimer() {
        final Timer timer = getAdTimer();
        if (timer != null) {
            timer.cancel();
            timer.purge();
        }
        setAdsRotating(false);
    }

    private void displayAd(final AdvertisementEntity ad) {
        if (getActivity() == null) {
            return;
        }

        // Called from timer tasks on a background thread, so the view changes are posted to the UI
        // thread.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The view can be destroyed between posting and running, so the update is skipped
                // when it is gone.
                if (getView() == null) {
                    return;
                }
                final ImageView ivAdImage = getAdImageView();
                ivAdImage.setTag(ad);
                ivAdImage.setVisibility(View.VISIBLE);
                String adImageUrl = getAdImageUrl(ad);
                if (!Strings.isNullOrWhiteSpace(adImageUrl)) {
                    Picasso.get().load(adImageUrl).fit().into(ivAdImage);
                }
            }
        });

        // Recorded at once, before the posted update runs, so onConfigurationChanged can redraw
        // this ad.
        setCurrentAdvertisement(ad);
    }

    private void hideAdView() {
        if (getActivity() == null) {
            return;
        }
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                getAdImageView().setVisibility(View.GONE);
            }
        });
    }

    private String getAdImageUrl(AdvertisementEntity ad) {
        // The is_tablet resource picks the tablet or mobile image set. Orientation is read now
        // rather than from the stored field, so a redraw after rotation gets the matching image.
        boolean isTablet = getFragment().getResources().getBoolean(R.bool.is_tablet);
        int orientation = getFragment().getResources().getConfiguration().orientation;

        String adImageUrl;
        if (isTablet) {
            // For example, a tablet in landscape uses getTabletLandscape; any orientation other
            // than landscape falls back to the portrait image.
            adImageUrl = orientation == Configuration.ORIENTATION_LANDSCAPE ? ad.getTabletLandscape() : ad.getTabletPortrait();
        } else {
            adImageUrl = orientation == Configuration.ORIENTATION_LANDSCAPE ? ad.getMobileLandscape() : ad.getMobilePortrait();
        }
        return adImageUrl;
    }

    /**
     * @return the Activity this fragment is attached to, or null if it is detached
     */
    private FragmentActivity getActivity() {
        return getFragment().getActivity();
    }

    private View getView() {
        return getFragment().getView();
    }

    public ThemeEntity getTheme() {
        return theme;
    }

    private void setTheme(ThemeEntity theme) {
        this.theme = theme;
    }

    protected ThemeProcessor getThemeProcessor() {
        return themeProcessor;
    }

    private Fragment getFragment() {
        return fragment;
    }

    private void setFragment(Fragment fragment) {
        this.fragment = fragment;
    }

    private AnalyticsCallback getAnalyticsCallback() {
        return analyticsCallback;
    }

    private void setAnalyticsCallback(AnalyticsCallback analyticsCallback) {
        this.analyticsCallback = analyticsCallback;
    }

    private AdvertisementsProcessor getAdsProcessor() {
        return adsProcessor;
    }

    private LocationSettingsProcessor getLocationSettingsProcessor() {
        return locationSettingsProcessor;
    }

    private PluginWebService getPluginService() {
        return pluginService;
    }

    public LayoutInterface getLayoutInterface() {
        return layoutInterface;
    }

    void setLayoutInterface(LayoutInterface layoutInterface) {
        this.layoutInterface = layoutInterface;
    }

    private Queue<AdvertisementEntity> getAdQueue() {
        return adQueue;
    }

    private void setAdQueue(Queue<AdvertisementEntity> adQueue) {
        this.adQueue = adQueue;
    }

    private Timer getAdTimer() {
        return adTimer;
    }

    private void setAdTimer(Timer adTimer) {
        this.adTimer = adTimer;
    }

    private boolean isAdsRotating() {
        return adsRotating;
    }

    private void setAdsRotating(boolean adsRotating) {
        this.adsRotating = adsRotating;
    }

    private AdsTask getAdsTask() {
        return adsTask;
    }

    private void setAdsTask(AdsTask adsTask) {
        this.adsTask = adsTask;
    }

    public List<AdvertisementEntity> getAdsList() {
        return adsList;
    }

    private void setAdsList(List<AdvertisementEntity> adsList) {
        this.adsList = adsList;
    }

    public boolean isShowAds() {
        return showAds;
    }

    public void setShowAds(boolean showAds) {
        // A call with the current value does nothing, so BaseFragment passing true during onCreate
        // does not start loading before the view exists.
        if (showAds == this.showAds) {
            return;
        }
        this.showAds = showAds;

        if (showAds) {
            // Turning ads back on reuses the cached ads if there are any, or starts a load.
            initAds();
        } else {
            cancelTimer();
            // hideAdView uses adImageView, which is set only in onCreateView, so hiding is skipped
            // before the view exists.
            if (getView() != null) {
                hideAdView();
            }
        }
    }

    private AdvertisementEntity getCurrentAdvertisement() {
        return currentAdvertisement;
    }

    private void setCurrentAdvertisement(AdvertisementEntity currentAdvertisement) {
        this.currentAdvertisement = currentAdvertisement;
    }

    private int getOrientation() {
        return orientation;
    }

    private void setOrientation(int orientation) {
        this.orientation = orientation;
    }

    private ImageView getAdImageView() {
        return adImageView;
    }

    private void setAdImageView(ImageView adImageView) {
        this.adImageView = adImageView;
    }

    public View getLayoutView() {
        return layoutView;
    }

    private void setLayoutView(View layoutView) {
        this.layoutView = layoutView;
    }

    private PluginUtil getPluginUtil() {
        return pluginUtil;
    }

    /**
     * Filled by the same inject call as the fields, through this setter.
     */
    @Inject
    void setPluginUtil(PluginUtil pluginUtil) {
        this.pluginUtil = pluginUtil;
    }
}
