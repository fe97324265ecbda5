/*
 * Fetches the list of location options through the plugin service in the background, needing no
 * parameters and passing the service's result through as is.
 */
package com.obtebex.cuae.async;

import android.content.Context;

import com.obtebex.cuae.db.creditunion.locations.LocationOptionEntity;
import com.obtebex.cuae.rest.method.RestMethodResult;
import com.obtebex.cuae.webservice.PluginWebService;

import java.util.List;

public class LocationOptionsTask extends BasePluginTask<Void,Void,List<LocationOptionEntity>> {

  public LocationOptionsTask(Context context, PluginWebService pluginService){
    super(context, pluginService);
  }

  @Override
  protected RestMethodResult<List<LocationOptionEntity>> doInBackground(Void... params) {
    return getPluginService().fetchLocationOptions(getContext());
  }

}
