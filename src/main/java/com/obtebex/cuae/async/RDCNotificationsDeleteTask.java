/*
 * Deletes the remote deposit notification settings tied to a token for the given credentials, in
 * the background through the plugin service. The token string is wrapped in a NotificationsToken
 * once at construction. The preferences are injected from the application component right after
 * the fields are set.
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

public class RDCNotificationsDeleteTask extends BasePluginTask<Void, Void, NotificationsSettings> {

    public static final String TAG = RDCNotificationsInitTask.class.getSimpleName();
    private NotificationsToken token;
    private UserCredentials userCredentials;

    @Inject SharedPreferencesUtil prefs;

    public RDCNotificationsDeleteTask(Context context, PluginWebService pluginWebService, UserCredentials userCredentials, String token) {
    super(context, pluginWebService);
    this.token = new NotificationsToken(token);
    this.userCredentials = userCredentials;
    // Until this runs, prefs is null. setPrefs can replace the injected value later.
    ComponentHolder.getInstance().getApplicationComponent().inject(this);
  }

  @Override
  protected RestMethodResult<NotificationsSettings> doInBackground(Void... notificationsTokens) {
    // The token comes from the field, not from the execute arguments, which are Void.
    return getPluginService().deleteRDCNotificationsSettings(getContext(), this.token, userCredentials);
  }

  public SharedPreferencesUtil getPrefs() {
    return prefs;
  }

  public void setPrefs(SharedPreferencesUtil prefs) {
    this.prefs = prefs;
  }

}
