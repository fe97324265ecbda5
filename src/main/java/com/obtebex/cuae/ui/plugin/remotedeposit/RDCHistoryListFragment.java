/*
 * Shows one status-filtered list of transactions inside a tab of its parent fragment, which must
 * implement HistoryListDataCallback. The hosting activity must implement
 * BaseRDCFragment.RDCCallback, which opens a transaction's detail. When the view is built, the
 * fragment first takes the parent's cached list; if there is none, it starts a
 * TransactionListTask. That task's result is pushed to the parent and then filtered here by the
 * status named in this fragment's tag. Dependencies are injected in onCreate before the theme and
 * stored credentials are read, so those calls rely on that order. Tapping a row or choosing the
 * context menu's review item both hand that row's Transaction to the activity callback.
 */
package com.obtebex.cuae.ui.plugin.remotedeposit;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.annimon.stream.Stream;
import com.obtebex.cuae.R;
import com.obtebex.cuae.adapter.HistoryListAdapter;
import com.obtebex.cuae.async.RDCTransactionHistoryTask;
import com.obtebex.cuae.dagger.ComponentHolder;
import com.obtebex.cuae.db.creditunion.config.ThemeEntity;
import com.obtebex.cuae.model.cachet.Transaction;
import com.obtebex.cuae.model.cachet.TransactionStatus;
import com.obtebex.cuae.model.cachet.UserCredentials;
import com.obtebex.cuae.processor.ThemeProcessor;
import com.obtebex.cuae.rest.method.RestMethodResult;
import com.obtebex.cuae.util.AsyncTask;
import com.obtebex.cuae.util.SharedPreferencesUtil;
import com.obtebex.cuae.util.TitleUtil;
import com.obtebex.cuae.webservice.PluginWebService;

import java.util.List;

import javax.inject.Inject;

public class RDCHistoryListFragment extends Fragment implements AdapterView.OnItemClickListener {
    public static final String TAG = RDCHistoryListFragment.class.getSimpleName();

    public static final String KEY_INDICATOR = "indicator";

    /**
     * Menu item id added in onCreateContextMenu and matched in onContextItemSelected.
     */
    private static final int CONTEXT_MENU_ITEM_REVIEW = 42;


    private ListView listView;
    /**
     * This tab's transactions, already filtered by status. Null until data comes from the parent
     * or the task.
     */
    private List<Transaction> contents;
    private BaseRDCFragment.RDCCallback callback;
    /**
     * Kept so onDestroyView can cancel a request still in flight.
     */
    private TransactionListTask transactionListTask;
    private HistoryListDataCallback listDataCallback;
    private UserCredentials userCredentials;
    private ThemeEntity theme;

    @Inject
    PluginWebService pluginWebService;

    @Inject
    ThemeProcessor themeProcessor;

    @Inject
    SharedPreferencesUtil prefs;

    public int getLayoutResource() {
        return R.layout.fragment_rdc_history_list;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // The cast is wrapped so that a host activity of the wrong type fails with a message
        // naming the interface it must implement.
        try {
            setCallback((BaseRDCFragment.RDCCallback) context);
        } catch (ClassCastException e) {
            throw new ClassCastException(context.getClass().getName() + " must implement "
                    + BaseRDCFragment.RDCCallback.class.getName());
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run first: themeProcessor and prefs stay null until injected, and the next lines
        // read both.
        ComponentHolder.getInstance().getApplicationComponent().inject(this);
        setTheme(getThemeProcessor().getTheme());
        try {
            // The parent is the tab host. A parent of another type ends in the rethrown
            // ClassCastException naming the interface.
            setListDataCallback((HistoryListDataCallback) getParentFragment());
            setUserCredentials(getPrefs().getUserCredentials());
        } catch (ClassCastException e) {
            throw new ClassCastException(getParentFragment().getClass().getSimpleName()
                    + " must implement HistoryListDataCallback");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View layout = inflater.inflate(getLayoutResource(), container, false);
        // Asking the parent first means a tab created after a successful fetch reuses that list
        // instead of requesting it again.
        requestDataFromParent();
        if (getContents() == null) {
            // parent has no data yet, so fetch it from the web service
            setTransactionListTask(new TransactionListTask(getActivity(), getPluginWebService(), getUserCredentials()));
            getTransactionListTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }
        setListView((ListView) layout.findViewById(R.id.rdc_history_list));
        getListView().setOnItemClickListener(this);
        // Enables long-press on rows, which triggers onCreateContextMenu to add the review item.
        registerForContextMenu(getListView());

        return layout;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        String header = getString(R.string.menu_history);
        TitleUtil.setToolbarTitle(getActivity(), header);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The adapter can only be set once listView exists, so a list taken from the parent is
        // shown here. Lists that arrive from the task are shown in onTransactionsReturned instead.
        if (null != getContents()) {
            updateView();
        }
    }

    private void requestDataFromParent() {
        List<Transaction> data = getListDataCallback().getListData();
        if (null != data) {
            setAppropriateContent(data);
        }
    }

    private void setAppropriateContent(List<Transaction> transactions) {
        // For example, a tab tagged with NEEDS_REVIEW's string keeps only transactions whose
        // summaryStatus parses to NEEDS_REVIEW. An UNKNOWN status shows the whole list, and a null
        // list is stored as null.
        TransactionStatus status = TransactionStatus.fromString(getTag());
        if (status == TransactionStatus.UNKNOWN || transactions == null) {
            setContents(transactions);
        } else {
            setContents(filterStatus(transactions, status));
        }
    }

    private List<Transaction> filterStatus(@NonNull List<Transaction> transactions, TransactionStatus status) {
        // Builds a new list; the input is not changed. If three transactions have summary statuses
        // ACCEPTED, REJECTED and ACCEPTED, the ACCEPTED tab keeps two of them.
        return Stream.of(transactions)
                .filter(f -> (TransactionStatus.fromString(f.summaryStatus()) == status))
                .toList();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Stops the pending request when the view goes away. onPostExecute separately skips its
        // work once the fragment has no activity.
        if (getTransactionListTask() != null) {
            getTransactionListTask().cancel(true);
        }
    }

    protected void updateView() {
        // Builds a new adapter over the current contents every time, so each data change replaces
        // the whole list.
        getListView().setAdapter(new HistoryListAdapter(getContents(), getTheme()));
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        super.onCreateContextMenu(menu, v, menuInfo);
        // The same single review entry is offered for every long-pressed row.
        menu.add(Menu.NONE, CONTEXT_MENU_ITEM_REVIEW, Menu.NONE, R.string.history_context_menu_item_review);
    }

    @Override
    public boolean onContextItemSelected(@NonNull MenuItem item) {

        boolean handled;

        if (item.getItemId() == CONTEXT_MENU_ITEM_REVIEW) {
            // info.position is the pressed row's index in the adapter, so the cast item is that
            // row's Transaction.
            AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) item.getMenuInfo();
            Transaction data = (Transaction) getListView().getAdapter().getItem(info.position);

            getCallback().startTransactionDetail(data);

            handled = true;
        } else {
            handled = super.onContextItemSelected(item);
        }

        return handled;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // Follows the same row-to-detail path as the context menu's review item.
        Transaction transaction = (Transaction) getListView().getAdapter().getItem(position);

        getCallback().startTransactionDetail(transaction);
    }

    /**
     * Order matters. The parent is updated first, so tabs created later reuse the list, or refetch
     * after a failure. Then this tab filters its copy and rebuilds the adapter. A null list makes
     * the parent show its error text.
     */
    private void onTransactionsReturned(List<Transaction> transactions) {
        Log.d(TAG, "transactions returned");
        getListDataCallback().setListData(transactions);
        setAppropriateContent(transactions);
        updateView();
    }

    protected BaseRDCFragment.RDCCallback getCallback() {
        return callback;
    }

    protected void setCallback(BaseRDCFragment.RDCCallback callback) {
        this.callback = callback;
    }

    private ListView getListView() {
        return listView;
    }

    private void setListView(ListView listView) {
        this.listView = listView;
    }

    private List<Transaction> getContents() {
        return contents;
    }

    protected void setContents(List<Transaction> contents) {
        this.contents = contents;
    }

    private TransactionListTask getTransactionListTask() {
        return transactionListTask;
    }

    private void setTransactionListTask(TransactionListTask transactionListTask) {
        this.transactionListTask = transactionListTask;
    }

    private PluginWebService getPluginWebService() {
        return pluginWebService;
    }

    @SuppressWarnings("WeakerAccess")
    void setPluginWebService(PluginWebService pluginWebService) {
        this.pluginWebService = pluginWebService;
    }

    private HistoryListDataCallback getListDataCallback() {
        return listDataCallback;
    }

    private void setListDataCallback(HistoryListDataCallback listDataCallback) {
        this.listDataCallback = listDataCallback;
    }

    private UserCredentials getUserCredentials() {
        return userCredentials;
    }

    private void setUserCredentials(UserCredentials userCredentials) {
        this.userCredentials = userCredentials;
    }

    private ThemeProcessor getThemeProcessor() {
        return themeProcessor;
    }

    private ThemeEntity getTheme() {
        return theme;
    }

    private void setTheme(ThemeEntity theme) { this.theme = theme; }

    public SharedPreferencesUtil getPrefs() {
        return prefs;
    }


    /**
     * Non-static inner class, so its result handler can call onTransactionsReturned on the owning
     * fragment.
     */
    private class TransactionListTask extends RDCTransactionHistoryTask {

        public TransactionListTask(Context context, PluginWebService pluginWebService, UserCredentials userCredentials) {
            super(context, pluginWebService, userCredentials);
        }

        @Override
        protected void onPostExecute(RestMethodResult<List<Transaction>> taskResult) {
            super.onPostExecute(taskResult);
            // Detached fragment: return before touching callbacks or views.
            if (getActivity() == null) {
                return;
            }
            // A null result and an unsuccessful one are both reduced to null, which the parent
            // treats as a failed load.
            if (null != taskResult && taskResult.success()) {
                onTransactionsReturned(taskResult.getResource());
            } else {
                onTransactionsReturned(null);
            }
        }
    }

    /**
     * Implemented by the tab host. getListData returns the cached list or null, and setListData
     * receives a fetched list or null on failure.
     */
    interface HistoryListDataCallback {
        void setListData(List<Transaction> transactions);
        List<Transaction> getListData();
    }

}
