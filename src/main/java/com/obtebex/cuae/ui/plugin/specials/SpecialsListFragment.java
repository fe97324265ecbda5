/*
 * Shows specials as an auto-advancing image carousel, with a page indicator, an empty message and
 * a progress bar. Before the network fetch it fills the pager from what SpecialsDao already holds,
 * and after the fetch it reads the DAO again; only specials that have image URLs are kept. A
 * Handler timer moves to the next page after each special's own display time. Every page change,
 * by timer or by swipe, cancels the old timer and starts a new one. mSpecials is the list that
 * both the pager and the timer index into.
 */
package com.obtebex.cuae.ui.plugin.specials;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.annimon.stream.Stream;
import com.obtebex.android.util.concurrent.GlobalThreadPool;
import com.obtebex.cuae.R;
import com.obtebex.cuae.adapter.SpecialsFragmentPagerAdapter;
import com.obtebex.cuae.dagger.ComponentHolder;
import com.obtebex.cuae.db.creditunion.specials.SpecialEntity;
import com.obtebex.cuae.db.creditunion.specials.SpecialsDao;
import com.obtebex.cuae.rest.method.RestMethodResult;
import com.obtebex.cuae.ui.base.PluginFragment;
import com.viewpagerindicator.CirclePageIndicator;

import java.util.List;

import javax.inject.Inject;

public class SpecialsListFragment extends PluginFragment<List<SpecialEntity>> {

    public static final String TAG = "SpecialsListFragment";

    private static final String FRAGMENT_TITLE = "Specials List Screen";
    private static final int SECONDS_TO_MS = 1000;

    @Inject
    SpecialsDao specialsDao;

    private ViewPager specialsViewPager;
    private CirclePageIndicator pageIndicator;
    private ProgressBar progressBar;
    private LinearLayout pagerContainer;
    private TextView emptyTextView;
    private SpecialsFragmentPagerAdapter mSpecialsFragmentPagerAdapter;
    private List<SpecialEntity> mSpecials;
    private Handler pageTurnHandler;
    private Runnable pageTurnRunnable;
    private boolean fetchComplete;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ComponentHolder.getInstance().getApplicationComponent().inject(this);
        setShowAds(false);
    }

    @Override
    public View onCreateLayout(@NonNull LayoutInflater inflater,
                               @Nullable ViewGroup container,
                               @Nullable Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_special_list, container, false);

        setPagerContainer((LinearLayout) rootView.findViewById(R.id.specialList_pagerContainer));
        setSpecialsViewPager((ViewPager) rootView.findViewById(R.id.specialList_viewPager));
        setEmptyTextView((TextView) rootView.findViewById(R.id.specialList_empty));
        setProgressBar((ProgressBar) rootView.findViewById(R.id.specialList_progressBar));
        setPageIndicator((CirclePageIndicator) rootView.findViewById(R.id.specialList_indicator));
        int color = getTheme().getPrimaryTextColor();
        getPageIndicator().setFillColor(color);
        getPageIndicator().setStrokeColor(color);

        return rootView;
    }

    @Override
    public void onPreExecute() {
        super.onPreExecute();

        // Reset before each fetch so the cached load skips an empty list, instead of showing the
        // empty message while the fetch is still running.
        fetchComplete = false;
        loadSpecials();
    }

    private void loadSpecials() {
        List<SpecialEntity> specials = specialsDao.getAllSpecials();
        List<SpecialEntity> filteredSpecials = Stream.of(specials)
                .filter(entity -> entity.hasImageUrls(getActivity()))
                .toList();

        // Before the fetch, an empty cached list leaves the progress bar showing; after the fetch
        // even an empty list is shown, so the empty text replaces the bar. For example, 3 stored
        // specials with 1 lacking images show 2 pages at once.
        if (filteredSpecials != null && (fetchComplete || !filteredSpecials.isEmpty())) {
            showSpecials(filteredSpecials);
        }
    }

    @Override
    public RestMethodResult<List<SpecialEntity>> doInBackground() {
        return getPluginService().fetchSpecialsList(getActivity());
    }

    @Override
    public void onPostExecute(@NonNull RestMethodResult<List<SpecialEntity>> result) {
        super.onPostExecute(result);
        // Set before reloading, so a fetch that stored nothing still hides the progress bar and
        // shows the empty message.
        fetchComplete = true;
        loadSpecials();
    }

    private void showSpecials(final List<SpecialEntity> specials) {
        getProgressBar().setVisibility(View.GONE);
        // The container is shown here and then hidden again by updateViewPager if the list is
        // empty.
        showViewPager();
        updateViewPager(specials);
    }

    private void updateViewPager(final List<SpecialEntity> specials) {
        setSpecials(specials);

        // The first load creates the adapter on the child fragment manager, so the pages are
        // children of this fragment. Later loads clear and refill that same adapter.
        if (getSpecialsViewPager().getAdapter() == null) {
            Log.d(TAG, "No adapter, specials: " + specials);
            mSpecialsFragmentPagerAdapter = new SpecialsFragmentPagerAdapter(getActivity(),
                    getChildFragmentManager(),
                    specials);

            getSpecialsViewPager().setAdapter(mSpecialsFragmentPagerAdapter);
        } else {
            Log.d(TAG, "Notify data set changed, updated specials: " + specials);
            mSpecialsFragmentPagerAdapter.clear();
            mSpecialsFragmentPagerAdapter.addAll(specials);
            mSpecialsFragmentPagerAdapter.notifyDataSetChanged();
        }

        // The indicator is bound again and given a fresh listener on every load, and that listener
        // restarts the timer when a page is selected.
        getPageIndicator().setViewPager(getSpecialsViewPager());
        getPageIndicator().setOnPageChangeListener(new ViewPagerPageChangeListener());

        if (getSpecials().isEmpty()) {
            showEmptyView();
        } else {
            showViewPager();

            // Starts the timer from page 0 after each load; postTurnPage cancels any turn that is
            // still pending.
            postTurnPage(0);
        }
    }

    private void showViewPager() {
        getPagerContainer().setVisibility(View.VISIBLE);
        getEmptyTextView().setVisibility(View.GONE);
    }

    private void showEmptyView() {
        getPagerContainer().setVisibility(View.GONE);
        getEmptyTextView().setVisibility(View.VISIBLE);
    }

    /**
     * Turn the page to the next item, if there is one, or first item.
     *
     * @param currentPosition Index of the current special, used to determine the next special.
     */
    private void turnPage(int currentPosition) {
        // With 3 specials, 0 goes to 1, 1 goes to 2, and 2 wraps to 0. setCurrentItem then fires
        // onPageSelected, which schedules the next turn. With a single special the target is the
        // current page, so ViewPager reports no selection and the timer stops.
        int nextPosition = (currentPosition != getSpecials().size() - 1) ? currentPosition + 1 : 0;

        getSpecialsViewPager().setCurrentItem(nextPosition);
    }

    /**
     * Post a delayed page-turn to the handler based on the special's display length.
     *
     * @param currentPosition Index of the current special, used to determine length of display.
     */
    private void postTurnPage(final int currentPosition) {
        // Only one turn may be pending at a time; without this cancel, a swipe would leave the
        // earlier timer running beside the new one.
        removePendingRunnable();

        // Captures currentPosition, so the turn moves on from the page it was scheduled for, and
        // it touches the pager only on the UI thread.
        setPageTurnRunnable(() -> GlobalThreadPool.invokeOnUiThread(() -> turnPage(currentPosition)));

        if (!getSpecials().isEmpty()) {
            // Display time is in seconds, so a value of 5 gives 5 * 1000 = 5000 ms.
            // currentPosition must be a valid index into mSpecials.
            Integer length = getSpecials().get(currentPosition).getDisplayInSeconds().intValue() * SECONDS_TO_MS;
            getPageTurnHandler().postDelayed(getPageTurnRunnable(), length);
        }
    }

    public ViewPager getSpecialsViewPager() {
        return specialsViewPager;
    }

    private void setSpecialsViewPager(ViewPager specialsViewPager) {
        this.specialsViewPager = specialsViewPager;
    }

    /**
     * Cancels the pending turn and forgets it; when no turn is pending it does nothing.
     */
    public void removePendingRunnable() {
        if (getPageTurnRunnable() != null) {
            getPageTurnHandler().removeCallbacks(getPageTurnRunnable());
            setPageTurnRunnable(null);
        }
    }

    public CirclePageIndicator getPageIndicator() {
        return pageIndicator;
    }

    private void setPageIndicator(CirclePageIndicator pageIndicator) {
        this.pageIndicator = pageIndicator;
    }

    /**
     * Returns the list last handed to the pager, or null before the first load.
     */
    public List<SpecialEntity> getSpecials() {
        return mSpecials;
    }

    private void setSpecials(List<SpecialEntity> specials) {
        this.mSpecials = specials;
    }

    private ProgressBar getProgressBar() {
        return progressBar;
    }

    private void setProgressBar(ProgressBar progressBar) {
        this.progressBar = progressBar;
    }

    /**
     * Lazily creates the handler used for page turns.
     *
     * @return Handler
     */
    private Handler getPageTurnHandler() {
        // new Handler() binds to the calling thread's Looper, so the first call must come from a
        // thread that has one, and every delayed turn is posted to that thread.
        if (pageTurnHandler == null) {
            pageTurnHandler = new Handler();
        }
        return pageTurnHandler;
    }

    private Runnable getPageTurnRunnable() {
        return pageTurnRunnable;
    }

    private void setPageTurnRunnable(Runnable pageTurnRunnable) {
        this.pageTurnRunnable = pageTurnRunnable;
    }

    private LinearLayout getPagerContainer() {
        return pagerContainer;
    }

    private void setPagerContainer(LinearLayout pagerContainer) {
        this.pagerContainer = pagerContainer;
    }

    private TextView getEmptyTextView() {
        return emptyTextView;
    }

    private void setEmptyTextView(TextView emptyTextView) {
        this.emptyTextView = emptyTextView;
    }

    @NonNull
    @Override
    public String getAnalyticsTitle() {
        return FRAGMENT_TITLE;
    }

    /**
     * Only page selection is used: each selected page restarts the timer with that page's own
     * display time.
     */
    private class ViewPagerPageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            // Do nothing.
        }

        @Override
        public void onPageSelected(int position) {
            postTurnPage(position);
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            // Do nothing.
        }
    }
}
