/*
 * Sends a password reset request for a username through the plugin service in the background and
 * returns the service's response.
 */
package com.obtebex.cuae.async;

import android.content.Context;

import com.obtebex.cuae.model.SecurityRequestResponse;
import com.obtebex.cuae.rest.method.RestMethodResult;
import com.obtebex.cuae.webservice.PluginWebService;

/**
 * Request a code to reset the 'forgotten' password.
 *
 */
public class PasswordResetRequestTask extends BasePluginTask<String, Void, SecurityRequestResponse>{

    public static final String TAG = "PasswordResetRequestTask";

    public PasswordResetRequestTask(Context context, PluginWebService pluginService){
        super(context, pluginService);
    }

    @Override
    protected RestMethodResult<SecurityRequestResponse> doInBackground(String... strings) {

        // The first string is taken as the username and any further strings are ignored. Passing
        // none raises IllegalArgumentException.
        if (strings == null || strings.length < 1){
            throw new IllegalArgumentException("Must include a username");
        }

        return getPluginService().sendPasswordResetRequest(getContext(), strings[0]);
    }
}
