/*
 * Shows whether remote-deposit notifications go to this device, to another device or to none, and
 * lets the user turn them on for this device or turn them off. When the view is created, an init
 * task runs with the stored credentials. Its result is kept in notificationSettings, and
 * updateViews compares it with the device's current token to choose the status text. The Receive
 * and Off listeners each start a put or delete task. On success they change the kept settings
 * locally rather than loading them again. A shared loading flag ignores taps while any task runs,
 * and the retained instance keeps that flag and the settings when the fragment is re-created.
 */
package com.obtebex.cuae.ui.plugin.remotedeposit;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.obtebex.cuae.R;
import com.obtebex.cuae.async.RDCNotificationsDeleteTask;
import com.obtebex.cuae.async.RDCNotificationsInitTask;
import com.obtebex.cuae.async.RDCNotificationsPutTask;
import com.obtebex.cuae.dagger.ComponentHolder;
import com.obtebex.cuae.model.cachet.UserCredentials;
import com.obtebex.cuae.model.remotedeposit.NotificationsSettings;
import com.obtebex.cuae.rest.method.RestMethodResult;
import com.obtebex.cuae.ui.view.ThemedButton;
import com.obtebex.cuae.ui.view.ThemedTextView;
import com.obtebex.cuae.util.AsyncTask;
import com.obtebex.cuae.util.TitleUtil;
import com.obtebex.cuae.webservice.PluginWebService;

import javax.inject.Inject;

public class RDCNotificationsFragment extends BaseRDCFragment {

    private static final String FRAGMENT_TITLE = "RDC Notifications";

    public static final String TAG = RDCNotificationsFragment.class.getSimpleName();

    /**
     * Set by the members injector during onCreate. It is package-visible so it can be assigned
     * directly, and it is passed to every task this fragment starts.
     */
    @Inject
    PluginWebService pluginService;

    /**
     * Read from preferences each time the layout is created, and handed to all three tasks.
     */
    private UserCredentials userCredentials;
    /**
     * Last settings received from the server. It is null until the init task returns; while null,
     * updateViews does nothing and both click listeners show the download error.
     */
    private NotificationsSettings notificationSettings;

    private ThemedTextView statusTextView;
    private ThemedTextView descriptionTextView;
    private View separator;
    private ThemedButton receiveButton;
    private ThemedButton offButton;
    private ProgressBar progressBar;
    /**
     * True from the start of any task until its result is handled. Click listeners ignore taps
     * while it is set, and onResume uses it to show the progress bar again.
     */
    private boolean loading = false;

    @Override
    public int getLayoutResource() {
        return R.layout.fragment_rdc_notifications;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection has to finish here, before onViewCreated starts the init task with the plugin
        // service.
        ComponentHolder.getInstance()
                .getApplicationComponent()
                .inject(this);
        // Keeps this instance across activity re-creation, so the loaded settings, the loading
        // flag and any pending task callbacks all still point at the same fields.
        setRetainInstance(true);
    }

    @Override
    public View onCreateLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Credentials are read before the views are built, so the init task started in
        // onViewCreated has them.
        setUserCredentials(getPrefs().getUserCredentials());

        View rootView = super.onCreateLayout(inflater, container, savedInstanceState);
        setStatusTextView(rootView.findViewById(R.id.rdc_notifications_statusText));
        setDescriptionTextView(rootView.findViewById(R.id.rdc_notifications_descriptionText));
        setSeparator(rootView.findViewById(R.id.rdc_notifications_separator));
        setReceiveButton(rootView.findViewById(R.id.rdc_notifications_receiveButton));
        setOffButton(rootView.findViewById(R.id.rdc_notifications_offButton));
        setProgressBar(rootView.findViewById(R.id.rdc_notifications_progressBar));

        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initNotifications needs the progress bar found in onCreateLayout. Each newly created
        // view starts a fresh load, even on a retained instance.
        initNotifications();
        initViews();
        getReceiveButton().setOnClickListener(new ReceiveClickListener());
        getOffButton().setOnClickListener(new OffClickListener());

        TitleUtil.setToolbarTitle(getActivity(), getString(R.string.notifications));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-enables both buttons on every resume, undoing the disabled state that displayError
        // leaves behind.
        getOffButton().setEnabled(true);
        getReceiveButton().setEnabled(true);
        getProgressBar().setVisibility(isLoading() ? View.VISIBLE : View.GONE);
        updateViews();
    }

    private void initViews() {
        int tableViewCellColor = getTheme().getTableCellBackgroundColor();
        getStatusTextView().setBackgroundColor(tableViewCellColor);
        getSeparator().setBackgroundColor(tableViewCellColor);
    }

    /**
     * Picks the status text from the server's device id. A null or empty id gives the off text, an
     * id different from this device's GCM token gives the another-device text, and an equal id
     * gives the this-device text. For example, server id "abc" with local token "xyz" shows the
     * another-device text.
     */
    private void updateViews() {
        if(getNotificationSettings() == null) {
            return;
        }

        String serverAPID = getNotificationSettings().getDeviceId();
        if(TextUtils.isEmpty(serverAPID)) {
            getStatusTextView().setText(R.string.notifications_status_text_off);
        } else if(!serverAPID.equals(getCurrentAPID())) {
            getStatusTextView().setText(R.string.notifications_status_text_another_device);
        } else {
            getStatusTextView().setText(R.string.notifications_status_text_this_device);
        }
    }

    /**
     * The buttons stay disabled until the next onResume, which enables them again.
     */
    private void displayError() {
        Toast.makeText(getActivity(), R.string.notifications_download_error, Toast.LENGTH_LONG).show();
        getOffButton().setEnabled(false);
        getReceiveButton().setEnabled(false);
    }

    private void initNotifications() {
        getProgressBar().setVisibility(View.VISIBLE);
        setLoading(true);
        new RDCNotificationsInitTask(getActivity(), getPluginService()) {
            @Override
            protected void onPostExecute(RestMethodResult<NotificationsSettings> restMethodResult) {
                super.onPostExecute(restMethodResult);
                // Stored before the detach check, together with clearing the loading flag, so a
                // retained instance keeps the result even when no activity is attached.
                setNotificationSettings(restMethodResult.getResource());
                setLoading(false);

                if(getActivity() == null) {
                    // Came back after the fragment was detached
                    return;
                }

                getProgressBar().setVisibility(View.GONE);

                if(restMethodResult.success()) {
                    updateViews();
                } else {
                    displayError();
                }
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, getUserCredentials());
    }

    private PluginWebService getPluginService() {
        return pluginService;
    }

    /**
     * Lets code in the same package replace the injected service.
     */
    void setPluginService(PluginWebService pluginWebService) {
        this.pluginService = pluginWebService;
    }

    private UserCredentials getUserCredentials() {
        return userCredentials;
    }

    private void setUserCredentials(UserCredentials userCredentials) {
        this.userCredentials = userCredentials;
    }

    private NotificationsSettings getNotificationSettings() {
        return notificationSettings;
    }

    private void setNotificationSettings(NotificationsSettings notificationSettings) {
        this.notificationSettings = notificationSettings;
    }

    /**
     * The GCM token from preferences. The status text compares against it and Receive stores it
     * locally, while the tasks are also given the separate notifications token.
     */
    private String getCurrentAPID() {
        return getPrefs().getGcmNotificationsToken();
    }

    private ThemedTextView getStatusTextView() {
        return statusTextView;
    }

    private void setStatusTextView(ThemedTextView statusTextView) {
        this.statusTextView = statusTextView;
    }

    protected ThemedTextView getDescriptionTextView() {
        return this.descriptionTextView;
    }

    private void setDescriptionTextView(ThemedTextView descriptionTextView) {
        this.descriptionTextView = descriptionTextView;
    }

    private View getSeparator() {
        return separator;
    }

    private void setSeparator(View separator) {
        this.separator = separator;
    }

    private ThemedButton getReceiveButton() {
        return receiveButton;
    }

    private void setReceiveButton(ThemedButton receiveButton) {
        this.receiveButton = receiveButton;
    }

    private ThemedButton getOffButton() {
        return offButton;
    }

    private void setOffButton(ThemedButton offButton) {
        this.offButton = offButton;
    }

    private ProgressBar getProgressBar() {
        return progressBar;
    }

    private void setProgressBar(ProgressBar progressBar) {
        this.progressBar = progressBar;
    }

    private boolean isLoading() {
        return loading;
    }

    private void setLoading(boolean loading) {
        this.loading = loading;
    }

    @Override
    public String getAnalyticsTitle() {
        return FRAGMENT_TITLE;
    }

    private class OffClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            if(isLoading()) {
                return;
            }

            // Reads the notifications token, not the GCM token returned by getCurrentAPID. If this
            // token is missing, or no settings have been loaded, nothing is sent.
            String currentAPID = getPrefs().getNotificationsToken();
            if(getNotificationSettings() == null || currentAPID == null) {
                Toast.makeText(getActivity(), R.string.notifications_download_error, Toast.LENGTH_SHORT).show();
                return;
            }

            // Only a null device id counts as already off here, so an empty id still sends the
            // delete.
            if(getNotificationSettings().getDeviceId() == null) {
                Toast.makeText(getActivity(), R.string.notifications_already_off, Toast.LENGTH_SHORT).show();
            } else {
                getProgressBar().setVisibility(View.VISIBLE);
                setLoading(true);
                // The delete task gets its inputs through its constructor, so it is executed with
                // no arguments.
                new RDCNotificationsDeleteTask(getActivity(),
                        getPluginService(),
                        getUserCredentials(),
                        currentAPID) {

                    @Override
                    protected void onPostExecute(RestMethodResult<NotificationsSettings> result) {
                        super.onPostExecute(result);

                        if(getActivity() == null) {
                            // Came back after the fragment was detached
                            return;
                        }

                        getProgressBar().setVisibility(View.GONE);
                        setLoading(false);

                        if(result.success()) {
                            // Clears the id locally instead of reloading, so updateViews then
                            // shows the off text.
                            getNotificationSettings().setDeviceId(null);
                            updateViews();
                        } else {
                            Toast.makeText(getActivity(), R.string.notifications_setting_update_failed, Toast.LENGTH_SHORT)
                                    .show();
                        }
                    }
                }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            }
        }
    }

    private class ReceiveClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            if(isLoading()) {
                return;
            }

            String currentAPID = getPrefs().getNotificationsToken();
            if(getNotificationSettings() == null || currentAPID == null) {
                Toast.makeText(getActivity(), R.string.notifications_download_error, Toast.LENGTH_SHORT).show();
                return;
            }

            // Reports already receiving only when the server id equals this device's GCM token. A
            // null or different id sends the put with both the notifications token and the GCM
            // token.
            if(getNotificationSettings().getDeviceId() != null && getNotificationSettings().getDeviceId().equals(getCurrentAPID())) {
                Toast.makeText(getActivity(), R.string.notifications_already_receiving, Toast.LENGTH_SHORT).show();
            } else {
                getProgressBar().setVisibility(View.VISIBLE);
                setLoading(true);
                new RDCNotificationsPutTask(getActivity(),
                        getPluginService(),
                        getUserCredentials(),
                        currentAPID,
                        getCurrentAPID()) {
                    @Override
                    protected void onPostExecute(RestMethodResult<NotificationsSettings> result) {
                        super.onPostExecute(result);

                        if(getActivity() == null) {
                            // Came back after the fragment was detached
                            return;
                        }

                        getProgressBar().setVisibility(View.GONE);
                        setLoading(false);

                        if(result.success()) {
                            // Records the GCM token as the server id, so updateViews shows the
                            // this-device text without another load.
                            getNotificationSettings().setDeviceId(getCurrentAPID());
                            updateViews();
                        } else {
                            Toast.makeText(getActivity(), R.string.notifications_setting_update_failed, Toast.LENGTH_SHORT)
                                    .show();
                        }
                    }
                }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            }
        }
    }
}
