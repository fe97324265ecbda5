/*
 * Sends a username-retrieval request in the background for the email address given as the first
 * argument, returning the service's SecurityRequestResponse result.
 */
package com.obtebex.cuae.async;

import android.content.Context;

import com.obtebex.cuae.model.SecurityRequestResponse;
import com.obtebex.cuae.rest.method.RestMethodResult;
import com.obtebex.cuae.webservice.PluginWebService;

/**
 * Sends a username retrieval request
 */
public class UsernameRequestTask extends BasePluginTask<String, Void, SecurityRequestResponse> {

    public static final String TAG = UsernameRequestTask.class.getSimpleName();

    public UsernameRequestTask(Context context, PluginWebService pluginService) {
        super(context, pluginService);
    }

    @Override
    protected RestMethodResult<SecurityRequestResponse> doInBackground(String... args) {

        // A null or empty argument array throws IllegalArgumentException before any request;
        // arguments beyond the first are ignored.
        if (args == null || args.length < 1) {
            throw new IllegalArgumentException("Must include an email address");
        }

        return getPluginService().sendUsernameRetrievalRequest(getContext(), args[0]);
    }
}
