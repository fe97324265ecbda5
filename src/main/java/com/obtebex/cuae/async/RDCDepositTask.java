/*
 * Deposits a check in the background: the first CheckDeposit passed to execute is sent with the
 * user credentials held since construction, and the resulting Transaction is returned.
 */
package com.obtebex.cuae.async;

import android.content.Context;

import com.obtebex.cuae.model.cachet.CheckDeposit;
import com.obtebex.cuae.model.cachet.Transaction;
import com.obtebex.cuae.model.cachet.UserCredentials;
import com.obtebex.cuae.rest.method.RestMethodResult;
import com.obtebex.cuae.webservice.PluginWebService;

/**
 *
 Task for depositing
 */
public class RDCDepositTask extends BasePluginTask<CheckDeposit, Void, Transaction> {

    public static final String TAG = "RDCDepositTask";

    private UserCredentials userCredentials;

    public RDCDepositTask(Context context, PluginWebService pluginWebService, UserCredentials userCredentials) {
        super(context, pluginWebService);
        this.setUserCredentials(userCredentials);
    }

    @Override
    protected RestMethodResult<Transaction> doInBackground(CheckDeposit... params) {
        // Callers must pass at least one CheckDeposit, since params[0] is read directly.
        return getPluginService().depositCheck(getContext(), getUserCredentials(), params[0]);
    }

    protected UserCredentials getUserCredentials() {
        return userCredentials;
    }

    /**
     * This is protected so a subclass can swap the credentials before the task runs.
     */
    protected void setUserCredentials(UserCredentials userCredentials) {
        this.userCredentials = userCredentials;
    }
}
