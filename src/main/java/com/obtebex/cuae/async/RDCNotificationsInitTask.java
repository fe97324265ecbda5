/*
 * Runs a two-step background exchange for remote-deposit notifications: it asks the plugin service
 * for a notifications token using the supplied credentials, saves that token in shared
 * preferences, then uses the same token and credentials to fetch the notification settings. If
 * token generation fails, the settings call is skipped and the token call's status code and
 * message are returned in a settings-typed result with no resource, so callers always get one
 * result type.
 */
package com.obtebex.cuae.async;

import android.content.Context;

import com.obtebex.cuae.dagger.ComponentHolder;
import com.obtebex.cuae.model.cachet.UserCredentials;
import com.obtebex.cuae.model.remotedeposit.NotificationsSettings;
import com.obtebex.cuae.model.remotedeposit.NotificationsToken;
import com.obtebex.cuae.rest.method.RestMethodResult;
import com.obtebex.cuae.util.SharedPreferencesUtil;
import com.obtebex.cuae.webservice.PluginWebService;

import javax.inject.Inject;

/**
 * Generates an RDC notifications token and stores it.
 * If that is successful, the token is used to fetch the notification settings.
 */
public class RDCNotificationsInitTask extends BasePluginTask<UserCredentials, Void, NotificationsSettings> {

    public static final String TAG = RDCNotificationsInitTask.class.getSimpleName();
    @Inject
    SharedPreferencesUtil prefs;

    public RDCNotificationsInitTask(Context context, PluginWebService pluginService) {
        super(context, pluginService);
        // Injection runs in the constructor so that prefs is set before doInBackground stores the
        // token; setPrefs can still replace it afterward.
        ComponentHolder.getInstance().getApplicationComponent().inject(this);
    }

    @Override
    protected RestMethodResult<NotificationsSettings> doInBackground(UserCredentials... params) {
        // Only the first credentials object is used; any extra arguments are ignored.
        if (params == null || params.length < 1) {
            throw new IllegalArgumentException("Must supply user information");
        }

        RestMethodResult<NotificationsSettings> notificationSettings;
        RestMethodResult<NotificationsToken> notificationToken = getPluginService().generateRDCToken(getContext(), params[0]);

        if (notificationToken.success()) {
            // The token is stored before the settings request, so it stays saved even if that
            // request fails.
            getPrefs().storeNotificationsToken(notificationToken.getResource().getToken());
            notificationSettings = getPluginService().getRDCNotificationsSettings(getContext(), notificationToken.getResource(), params[0]);
        } else {
            notificationSettings = new RestMethodResult<>(notificationToken.getStatusCode(), notificationToken.getStatusMsg(), null);
        }

        return notificationSettings;
    }

    public SharedPreferencesUtil getPrefs() {
        return prefs;
    }

    public void setPrefs(SharedPreferencesUtil prefs) {
        this.prefs = prefs;
    }
}
