/*
 * Hosts a tab strip of four tabs (all, needs review, accepted, rejected). Each tab shows an
 * RDCHistoryListFragment nested in this fragment's child fragment manager. This fragment also acts
 * as the shared cache of the transaction list for those children. Each child first calls
 * getListData; when that returns null, the child fetches the list itself and hands the result back
 * through setListData. setListData stops the progress bar and then either stores the list or shows
 * an error. The loading flag is derived from whether the cache is null when the layout is built,
 * so a rebuilt view with a cached list shows no spinner.
 */
package com.obtebex.cuae.ui.plugin.remotedeposit;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TabHost;
import android.widget.TextView;

import androidx.fragment.app.FragmentTabHost;

import com.obtebex.cuae.R;
import com.obtebex.cuae.model.cachet.Transaction;
import com.obtebex.cuae.model.cachet.TransactionStatus;
import com.obtebex.cuae.util.TitleUtil;

import java.util.List;
import java.util.Locale;

/**
 * The history screen has a tabhost that holds nested fragments which each have a different list of results.
 */
public class RDCHistoryFragment extends BaseRDCFragment implements RDCHistoryListFragment.HistoryListDataCallback {

    public static final String TAG = RDCHistoryFragment.class.getSimpleName();
    /**
     * Tag of the unfiltered tab. Child fragments read their own tag to pick a status filter, and
     * only a tag that TransactionStatus.fromString maps to UNKNOWN leaves the list unfiltered.
     */
    public static final String ALL_TX_TAG = "all";

    private static final String FRAGMENT_TITLE = "RDC Previous Transactions Screen";

    private FragmentTabHost tabHost;
    private TextView errorTextView;
    private ProgressBar progress;
    /**
     * Shared cache for all tabs, null until a child delivers a successful result. A failed fetch
     * leaves it null, so the next child created starts its own request again.
     */
    private List<Transaction> transactionList;
    /**
     * Set when the layout is built and cleared by setListData whether the fetch succeeded or not.
     */
    private boolean loading = false;

    @Override
    public View onCreateLayout(LayoutInflater inflater, ViewGroup container,
                               Bundle savedInstanceState) {
        View layout = super.onCreateLayout(inflater, container, savedInstanceState);
        setTabHost((FragmentTabHost) layout.findViewById(R.id.rdc_history_tabHost));
        setErrorTextView((TextView) layout.findViewById(R.id.rdc_history_error_text));
        setProgress((ProgressBar) layout.findViewById(R.id.rdc_history_progress));

        // No cached list means a child is about to fetch, so the spinner stays up until
        // setListData arrives.
        setLoading(getTransactionList() == null);
        showProgress(isLoading());
        initializeTabs();

        return layout;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        String header = getString(R.string.menu_history);
        TitleUtil.setToolbarTitle(getActivity(), header);
    }

    @Override
    public int getLayoutResource() {
        return R.layout.fragment_rdc_history;
    }

    @Override
    public String getAnalyticsTitle() {
        return FRAGMENT_TITLE;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-applies the spinner from the flag when the screen returns to the foreground.
        showProgress(isLoading());
    }

    private void initializeTabs() {

        FragmentTabHost tabHost = getTabHost();
        // setup must come before any addTab. Tab contents go into the given frame through the
        // child fragment manager, which is why each list fragment's getParentFragment returns this
        // fragment, and the child casts it to HistoryListDataCallback.
        tabHost.setup(getActivity(), getChildFragmentManager(), R.id.rdc_history_tabContentFrame);

        // All
        String allIndicator = getString(R.string.history_all_tab_indicator).toUpperCase(Locale.US);
        TabHost.TabSpec allTab = tabHost.newTabSpec(ALL_TX_TAG).setIndicator(allIndicator);

        // No arguments are passed: the tabs differ only by their tag, which the child reads with
        // getTag to choose its filter.
        tabHost.addTab(allTab, RDCHistoryListFragment.class, null);

        // In Review
        String inReviewIndicator = getString(R.string.history_in_review_tab_indicator).toUpperCase(Locale.US);
        // The tag is the status's toString form, which the child parses back with
        // TransactionStatus.fromString to filter by that status.
        TabHost.TabSpec inReviewTab = tabHost.newTabSpec(TransactionStatus.NEEDS_REVIEW.toString()).setIndicator(inReviewIndicator);

        tabHost.addTab(inReviewTab, RDCHistoryListFragment.class, null);

        // Approved
        String approvedIndicator = getString(R.string.history_approved_tab_indicator).toUpperCase(Locale.US);
        TabHost.TabSpec approvedTab = tabHost.newTabSpec(TransactionStatus.ACCEPTED.toString()).setIndicator(approvedIndicator);
        tabHost.addTab(approvedTab, RDCHistoryListFragment.class, null);

        // Rejected
        String rejectedIndicator = getString(R.string.history_rejected_tab_indicator).toUpperCase(Locale.US);
        TabHost.TabSpec rejectedTab = tabHost.newTabSpec(TransactionStatus.REJECTED.toString()).setIndicator(rejectedIndicator);
        tabHost.addTab(rejectedTab, RDCHistoryListFragment.class, null);

        // Styles every tab indicator: single-line marquee text so long labels scroll instead of
        // wrapping, colored from the theme.
        for (int i = 0; i < tabHost.getTabWidget().getChildCount(); i++) {
            TextView textView = tabHost.getTabWidget().getChildAt(i).findViewById(android.R.id.title);
            textView.setSingleLine(true);
            textView.setEllipsize(TextUtils.TruncateAt.MARQUEE);
            textView.setTextColor(getTheme().getMenuSectionHeaderColor());
        }

        tabHost.getTabWidget().setBackgroundColor(getTheme().getToolbarColor());
    }

    /**
     * Hiding does not clear the old text; the message is only replaced when the error is shown.
     */
    private void showError(boolean show, int errorMessageResourceId) {
        getErrorTextView().setVisibility(show ? View.VISIBLE : View.GONE);
        if (show) {
            getErrorTextView().setText(errorMessageResourceId);
        }
    }

    private void showProgress(boolean show) {
        getProgress().setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public List<Transaction> getListData() {
        return getTransactionList();
    }

    @Override
    public void setListData(List<Transaction> data) {
        setLoading(false);
        showProgress(isLoading());
        if (data != null) {
            setTransactionList(data);
        } else {
            showError(true, R.string.transactions_problem);
        }

    }

    private FragmentTabHost getTabHost() {
        return tabHost;
    }

    private void setTabHost(FragmentTabHost tabHost) {
        this.tabHost = tabHost;
    }

    private TextView getErrorTextView() { return errorTextView; }

    private void setErrorTextView(TextView errorTextView) { this.errorTextView = errorTextView; }

    private ProgressBar getProgress() {
        return progress;
    }

    private void setProgress(ProgressBar progress) {
        this.progress = progress;
    }

    private List<Transaction> getTransactionList() { return transactionList; }

    private void setTransactionList(List<Transaction> transactionList) { this.transactionList = transactionList; }

    private boolean isLoading() {
        return loading;
    }

    private void setLoading(boolean loading) {
        this.loading = loading;
    }
}
