package com.obtebex.cuae.async;

import android.content.Context;

import com.obtebex.cuae.model.cachet.User;
import com.obtebex.cuae.rest.method.RestMethodResult;
import com.obtebex.cuae.webservice.PluginWebService;

/**
 * Registers a User with the plugin RDC service
 * Expects a User Model, returns a User on success
 */
public class RDCRegisterUserTask extends BasePluginTask<User, Void, User> {
    public static final String TAG = RDCRegisterUserTask.class.getSimpleName();

    public RDCRegisterUserTask(Context context, PluginWebService pluginService) {
        super(context, pluginService);
    }

    @Override
    protected RestMethodResult<User> doInBackground(User... args) {
        // A missing or empty argument list fails before any request is made. Only the first user
        // is registered.
        if (args == null || args.length < 1) {
            throw new IllegalArgumentException("A User must be supplied");
        }
        // The result is returned unchanged, and the caller must check whether it succeeded.
        return getPluginService().registerUser(getContext(), args[0]);
    }
}
