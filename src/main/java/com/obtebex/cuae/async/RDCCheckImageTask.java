/*
 * Fetches a check image in the background for the parameters passed to execute, sending along the
 * full credentials held since construction.
 */
package com.obtebex.cuae.async;

import android.content.Context;

import com.obtebex.cuae.model.cachet.CheckImage;
import com.obtebex.cuae.model.cachet.CheckImageParams;
import com.obtebex.cuae.model.cachet.UserCredentials;
import com.obtebex.cuae.rest.method.RestMethodResult;
import com.obtebex.cuae.webservice.PluginWebService;

/**
 *A task that fetches a check image from the server
 *
 */
public class RDCCheckImageTask extends BasePluginTask<CheckImageParams,Void,CheckImage> {

  public static final String TAG = "RDCCheckImageTask";

  private UserCredentials userCredentials;

  public RDCCheckImageTask(Context context, PluginWebService pluginWebService, UserCredentials userCredentials){
    super(context, pluginWebService);
    this.setUserCredentials(userCredentials);
  }

  @Override
  protected RestMethodResult<CheckImage> doInBackground(CheckImageParams... checkImageParams) {
    // A null or empty parameter list raises IllegalArgumentException. Only the first
    // CheckImageParams is used.
    if (checkImageParams == null || checkImageParams.length < 1){
      throw new IllegalArgumentException("Must provide a CheckImageParams");
    }
    // Unlike RDCAddAccountTask, this passes the whole UserCredentials object to the service, not
    // just the username.
    return getPluginService().fetchCheckImage(getContext(), checkImageParams[0], getUserCredentials());
  }
  private UserCredentials getUserCredentials() {
    return userCredentials;
  }

  private void setUserCredentials(UserCredentials userCredentials) {
    this.userCredentials = userCredentials;
  }
}
