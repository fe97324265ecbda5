/*
 * Fetches the advertisement list and then the advertisement settings on the background thread, and
 * returns both together as one result, with the settings first and the ads second in the Pair.
 */
package com.obtebex.cuae.async;

import android.content.Context;

import androidx.core.util.Pair;

import com.obtebex.cuae.db.creditunion.advertisements.AdvertisementEntity;
import com.obtebex.cuae.db.creditunion.advertisements.AdvertisementSettingsEntity;
import com.obtebex.cuae.rest.method.RestMethodLocalResult;
import com.obtebex.cuae.rest.method.RestMethodResult;
import com.obtebex.cuae.webservice.PluginWebService;

import java.util.List;

/**
 * Load the advertisements and their settings in the background.
 *
 */
public class AdsTask extends BasePluginTask<Void,Void,Pair<AdvertisementSettingsEntity,List<AdvertisementEntity>>> {

  public AdsTask(Context context, PluginWebService pluginService){
    super(context, pluginService);
  }

  @Override
  protected RestMethodResult<Pair<AdvertisementSettingsEntity, List<AdvertisementEntity>>> doInBackground(Void... voids) {
    RestMethodResult<List<AdvertisementEntity>> adsResult = getPluginService().fetchAdvertisements(getContext());
    RestMethodResult<AdvertisementSettingsEntity> adsSettingsResult = getPluginService().fetchAdvertisementSettings();
    // Only the two resources go into the returned RestMethodLocalResult. The status of neither
    // fetch is carried over, so a caller sees only the resources each fetch yielded.
    return new RestMethodLocalResult<>(new Pair<>(adsSettingsResult.getResource(), adsResult.getResource()));
  }

}
