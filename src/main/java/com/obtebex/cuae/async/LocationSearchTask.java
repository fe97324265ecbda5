/*
 * Runs one location search in the background using the criteria given to execute, and returns the
 * matching locations as the plugin service reports them.
 */
package com.obtebex.cuae.async;

import android.content.Context;

import com.obtebex.cuae.db.creditunion.locations.LocationEntity;
import com.obtebex.cuae.model.LocationSearchCriteria;
import com.obtebex.cuae.rest.method.RestMethodResult;
import com.obtebex.cuae.webservice.PluginWebService;

import java.util.List;

public class LocationSearchTask extends BasePluginTask<LocationSearchCriteria,Void,List<LocationEntity>> {

  public static final String TAG = "LocationSearchTask";

  public LocationSearchTask(Context context, PluginWebService pluginService){
    super(context, pluginService);
  }

  @Override
  protected RestMethodResult<List<LocationEntity>> doInBackground(LocationSearchCriteria ... criteria) {
    // Only the first criteria object is used. Passing none raises IllegalArgumentException.
    if (criteria == null || criteria.length < 1){
      throw new IllegalArgumentException("Must supply a LocationSearchCriteria");
    }
    return getPluginService().fetchLocationSearchList(getContext(), criteria[0]);
  }
}
