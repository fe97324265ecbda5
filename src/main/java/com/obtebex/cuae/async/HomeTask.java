/*
 * Fetches the home screen configuration through the plugin service in one background call and
 * returns the service result unchanged.
 */
package com.obtebex.cuae.async;

import android.content.Context;

import com.obtebex.cuae.db.creditunion.config.HomeEntity;
import com.obtebex.cuae.rest.method.RestMethodResult;
import com.obtebex.cuae.webservice.PluginWebService;

/**
 * Load the home plugin screen in the background.
 *
 */
public class HomeTask extends BasePluginTask<Void,Void,HomeEntity> {

  public HomeTask(Context context, PluginWebService pluginService){
    super(context, pluginService);
  }

  @Override
  protected RestMethodResult<HomeEntity> doInBackground(Void... params) {
    return getPluginService().fetchHome(getContext());
  }

}
