/*
 * Sends remote-deposit notification settings in the background. The constructor wraps the raw
 * token string in a NotificationsToken and keeps the credentials and apid, and doInBackground
 * passes all three to the plugin service's put call, returning its result unchanged. Task
 * arguments are ignored, so each instance carries exactly one request.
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

public class RDCNotificationsPutTask extends BasePluginTask<Void, Void, NotificationsSettings> {
    public static final String TAG = RDCNotificationsPutTask.class.getSimpleName();
    private NotificationsToken token;
    private UserCredentials userCredentials;
    private String apid;

    @Inject
    SharedPreferencesUtil prefs;

    public RDCNotificationsPutTask(Context context, PluginWebService pluginService, UserCredentials userCredentials, String token, String apid) {
        super(context, pluginService);
        // doInBackground sends this wrapped object rather than the original string.
        this.token = new NotificationsToken(token);
        this.userCredentials = userCredentials;
        this.apid = apid;
        ComponentHolder.getInstance().getApplicationComponent().inject(this);
    }

    @Override
    protected RestMethodResult<NotificationsSettings> doInBackground(Void... params) {
        return getPluginService().putRDCNotificationsSettings(getContext(), this.token, this.userCredentials, this.apid);
    }

    public SharedPreferencesUtil getPrefs() {
        return prefs;
    }

    public void setPrefs(SharedPreferencesUtil prefs) {
        this.prefs = prefs;
    }
}
