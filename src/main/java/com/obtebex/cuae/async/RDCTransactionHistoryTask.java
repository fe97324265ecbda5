/*
 * Fetches remote-deposit transaction history in the background using credentials fixed at
 * construction; doInBackground ignores its arguments and returns the plugin service's result as
 * is.
 */
package com.obtebex.cuae.async;

import android.content.Context;

import com.obtebex.cuae.model.cachet.Transaction;
import com.obtebex.cuae.model.cachet.UserCredentials;
import com.obtebex.cuae.rest.method.RestMethodResult;
import com.obtebex.cuae.webservice.PluginWebService;

import java.util.List;

/**
 * Fetches the user's transaction history for RDC.
 */
public class RDCTransactionHistoryTask extends BasePluginTask<Void, Void, List<Transaction>> {

    public static final String TAG = RDCTransactionHistoryTask.class.getSimpleName();

    private UserCredentials userCredentials;

    public RDCTransactionHistoryTask(Context context, PluginWebService pluginService, UserCredentials userCredentials) {
        super(context, pluginService);
        // Goes through the overridable setter, so a subclass that overrides setUserCredentials
        // also controls this assignment.
        setUserCredentials(userCredentials);
    }

    @Override
    protected RestMethodResult<List<Transaction>> doInBackground(Void... args) {
        // Credentials are read through the getter, so a subclass or a setter call before execution
        // changes which user is queried.
        return getPluginService().fetchTransactions(getContext(), getUserCredentials());
    }

    protected UserCredentials getUserCredentials() {
        return userCredentials;
    }

    protected void setUserCredentials(UserCredentials userCredentials) {
        this.userCredentials = userCredentials;
    }
}
