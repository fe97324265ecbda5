/*
 * Adds one account for a user through the plugin service in the background and returns the updated
 * User. The user is identified by the credentials given at construction.
 */
package com.obtebex.cuae.async;

import android.content.Context;

import com.obtebex.cuae.model.cachet.Account;
import com.obtebex.cuae.model.cachet.User;
import com.obtebex.cuae.model.cachet.UserCredentials;
import com.obtebex.cuae.rest.method.RestMethodResult;
import com.obtebex.cuae.webservice.PluginWebService;

/**
 * A task for adding an account for the current user.
 *
 */
public class RDCAddAccountTask extends BasePluginTask<Account,Void,User> {

  public static final String TAG = "RDCAddAccountTask";

  private UserCredentials userCredentials;

  public RDCAddAccountTask(Context context, PluginWebService pluginWebService, UserCredentials userCredentials){
    super(context, pluginWebService);
    setUserCredentials(userCredentials);
  }

  @Override
  protected RestMethodResult<User> doInBackground(Account... accounts) {
    if (accounts == null || accounts.length < 1){
      throw new IllegalArgumentException("Params must contain an Account");
    }
    // Only the username from the stored credentials is sent, so the credentials must be non-null
    // when the task runs. Only the first Account is added.
    return getPluginService().addAccount(getContext(), accounts[0], getUserCredentials().getUsername());
  }

  private UserCredentials getUserCredentials() {
    return userCredentials;
  }

  private void setUserCredentials(UserCredentials userCredentials) {
    this.userCredentials = userCredentials;
  }
}
