/*
 * Loads the remote deposit device settings in the background for the credentials given at
 * construction and returns the plugin service result unchanged.
 */
package com.obtebex.cuae.async;

import android.content.Context;

import com.obtebex.cuae.db.creditunion.rdc.DeviceSettingsEntity;
import com.obtebex.cuae.model.cachet.UserCredentials;
import com.obtebex.cuae.rest.method.RestMethodResult;
import com.obtebex.cuae.webservice.PluginWebService;

/**
 * Load the Rdc Device Settings
 *
 */
public class RDCDeviceSettingsTask extends BasePluginTask<Void,Void,DeviceSettingsEntity> {

  public static final String TAG = "RDCDeviceSettingsTask";

  private UserCredentials userCredentials;

  public RDCDeviceSettingsTask(Context context, PluginWebService pluginWebService, UserCredentials userCredentials){
    super(context, pluginWebService);
    this.setUserCredentials(userCredentials);
  }

  @Override
  protected RestMethodResult<DeviceSettingsEntity> doInBackground(Void... voids) {
    // The credentials are read at run time, so a subclass that calls setUserCredentials beforehand
    // changes which user's settings are fetched.
    return getPluginService().fetchDeviceSettings(getContext(), getUserCredentials());
  }
  protected UserCredentials getUserCredentials() {
    return userCredentials;
  }

  protected void setUserCredentials(UserCredentials userCredentials) {
    this.userCredentials = userCredentials;
  }
}
