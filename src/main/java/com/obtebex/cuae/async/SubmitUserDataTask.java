/*
 * Submits a UserData object to the plugin service on a background thread and returns the service's
 * result unchanged; the preferences given to the constructor are only held and exposed through
 * getPrefs and setPrefs, and doInBackground does not read them.
 */
package com.obtebex.cuae.async;

import android.content.Context;

import com.obtebex.cuae.model.UserData;
import com.obtebex.cuae.rest.method.RestMethodResult;
import com.obtebex.cuae.util.SharedPreferencesUtil;
import com.obtebex.cuae.webservice.PluginWebService;

public class SubmitUserDataTask extends BasePluginTask<UserData, Void, UserData> {

    public static final String TAG = SubmitUserDataTask.class.getSimpleName();

    private SharedPreferencesUtil prefs;

    public SubmitUserDataTask(Context context,
                              PluginWebService pluginService,
                              SharedPreferencesUtil prefs) {
        super(context, pluginService);
        setPrefs(prefs);
    }

    @Override
    protected RestMethodResult<UserData> doInBackground(UserData... params) {

        // A null or empty argument array fails fast with IllegalArgumentException; only the first
        // UserData is sent.
        if (params == null || params.length < 1) {
            throw new IllegalArgumentException("Must supply a UserData");
        }

        return getPluginService().submitUserData(getContext(), params[0]);
    }

    public SharedPreferencesUtil getPrefs() {
        return prefs;
    }

    public void setPrefs(SharedPreferencesUtil prefs) {
        this.prefs = prefs;
    }
}
