/*
 * Shows the remote deposit accounts for the signed-in user as a list filled by a background device
 * settings request. onCreate injects the plugin service. onCreateLayout reads the saved
 * credentials, wires the progress bar and an empty adapter to the list, and starts
 * DeviceSettingsTask. That task's onPostExecute turns the returned account names into Account
 * objects, puts them into the same adapter and hides the progress bar. The options menu has an
 * add-account item that hands off to the callback from the base fragment.
 */
package com.obtebex.cuae.ui.plugin.remotedeposit;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.obtebex.cuae.R;
import com.obtebex.cuae.adapter.AccountListAdapter;
import com.obtebex.cuae.async.RDCDeviceSettingsTask;
import com.obtebex.cuae.dagger.ComponentHolder;
import com.obtebex.cuae.db.creditunion.rdc.DeviceSettingsEntity;
import com.obtebex.cuae.model.cachet.Account;
import com.obtebex.cuae.model.cachet.UserCredentials;
import com.obtebex.cuae.rest.method.RestMethodResult;
import com.obtebex.cuae.util.AsyncTask;
import com.obtebex.cuae.util.TitleUtil;
import com.obtebex.cuae.webservice.PluginWebService;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * The my account screens of the remote deposit plug-in. These screens display accounts associated with the current user.
 *
 */
public class RDCMyAccountFragment extends BaseRDCFragment {

    public static final String TAG = RDCMyAccountFragment.class.getSimpleName();
    /**
     * Fixed name reported by getAnalyticsTitle, separate from the toolbar title that onViewCreated
     * sets.
     */
    private static final String FRAGMENT_TITLE = "RDC Account List Screen";
    private ListView myAccountsListView;
    private AccountListAdapter myAccountsAdapter;
    private ProgressBar progressBar;
    private UserCredentials userCredentials;

    /**
     * Set through the application component in onCreate; the task started in onCreateLayout is
     * given this service, so it has to be set by then.
     */
    @Inject
    PluginWebService pluginService;

    @Override
    public int getLayoutResource() {
        return R.layout.fragment_rdc_my_accounts;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Fills pluginService and the prefs declared on the base class before the layout code
        // starts the request that needs them.
        ComponentHolder.getInstance().getApplicationComponent().inject(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        TitleUtil.setToolbarTitle(getActivity(), getString(R.string.rdc_menu_option_accounts_default_title));
    }

    @Override
    public View onCreateLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = super.onCreateLayout(inflater, container, savedInstanceState);

        // Credentials are read each time the layout is built and passed to the task started below.
        setUserCredentials(getPrefs().getUserCredentials());

        setProgressBar((ProgressBar) v.findViewById(R.id.rdc_my_accounts_progress_bar));
        setMyAccountsListView((ListView) v.findViewById(R.id.rdc_my_accounts_list_view));

        // Stays visible until onPostExecute runs, whether the request succeeds or fails.
        getProgressBar().setVisibility(View.VISIBLE);
        // Starts empty so the list can render at once; onPostExecute fills this same adapter
        // instance, so it must be the one attached to the list.
        setMyAccountsAdapter(new AccountListAdapter(new ArrayList<Account>(), getTheme()));
        getMyAccountsListView().setAdapter(getMyAccountsAdapter());
        registerForContextMenu(myAccountsListView);

        setHasOptionsMenu(true);

        // Each layout creation starts a new request, and its result arrives in the inner task's
        // onPostExecute.
        new DeviceSettingsTask(getActivity(), getPluginService(), getUserCredentials()).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

        return v;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.rdc_my_accounts_menu, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the add-account item is handled, and it counts as consumed even when no callback is
        // set; every other item returns false without reaching super.
        if (item != null && item.getItemId() == R.id.rdc_add_count_menu_option) {
            if(getCallback() != null) {
                getCallback().startAddAccount();
            }
            return true;
        }
        return false;
    }

    /**
     * Inner class so that onPostExecute can reach the fragment's adapter, progress bar and
     * context.
     */
    public class DeviceSettingsTask extends RDCDeviceSettingsTask {

        public DeviceSettingsTask(Context context, PluginWebService pluginService, UserCredentials userCredentials) {
            super(context, pluginService, userCredentials);
        }

        @Override
        protected void onPostExecute(RestMethodResult<DeviceSettingsEntity> deviceSettings) {
            super.onPostExecute(deviceSettings);

            // Stays null when the result is null or unsuccessful, or when the resource holds no
            // account array; a null value leads to the toast branch.
            String[] accounts = null;

            if (deviceSettings != null && deviceSettings.success()) {
                accounts = deviceSettings.getResource().getAccounts();
            }

            // An empty array still takes this branch: the list is cleared and no toast is shown.
            // For names {"A", "B"}, the adapter gets two Account objects with only their names
            // set.
            if (accounts != null) {
                ArrayList<Account> myAccounts = new ArrayList<>();
                for (String accountName : accounts) {
                    Account account = new Account();
                    account.setAccountName(accountName);
                    myAccounts.add(account);
                }
                getMyAccountsAdapter().setAccounts(myAccounts);
                getMyAccountsAdapter().notifyDataSetChanged();
            } else {
                Toast.makeText(getContext(), R.string.no_connection_toast, Toast.LENGTH_SHORT).show();
            }

            // Hidden in both branches; INVISIBLE keeps the bar's layout space.
            getProgressBar().setVisibility(View.INVISIBLE);
        }
    }

    private ListView getMyAccountsListView() {
        return myAccountsListView;
    }

    private void setMyAccountsListView(ListView myAccountsListView) {
        this.myAccountsListView = myAccountsListView;
    }

    private AccountListAdapter getMyAccountsAdapter() {
        return myAccountsAdapter;
    }

    private void setMyAccountsAdapter(AccountListAdapter myAccountsAdapter) {
        this.myAccountsAdapter = myAccountsAdapter;
    }

    private ProgressBar getProgressBar() {
        return progressBar;
    }

    private void setProgressBar(ProgressBar progressBar) {
        this.progressBar = progressBar;
    }

    private PluginWebService getPluginService() {
        return pluginService;
    }

    /**
     * Package-visible setter; the members injector writes the field directly and does not call it.
     */
    void setPluginService(PluginWebService pluginService) {
        this.pluginService = pluginService;
    }

    private UserCredentials getUserCredentials() {
        return userCredentials;
    }

    private void setUserCredentials(UserCredentials userCredentials) {
        this.userCredentials = userCredentials;
    }

    @Override
    public String getAnalyticsTitle() {
        return FRAGMENT_TITLE;
    }
}
