/*
 * Loads the list of rate groups from the plugin service on a background thread, taking no
 * arguments and passing the service's result, success or failure, straight back to the caller.
 */
package com.obtebex.cuae.async;

import android.content.Context;

import com.obtebex.cuae.db.creditunion.rates.RatesGroupEntity;
import com.obtebex.cuae.rest.method.RestMethodResult;
import com.obtebex.cuae.webservice.PluginWebService;

import java.util.List;

public class RatesGroupListTask extends BasePluginTask<Void, Void, List<RatesGroupEntity>> {

    public RatesGroupListTask(Context context, PluginWebService pluginService) {
        super(context, pluginService);
    }

    @Override
    protected RestMethodResult<List<RatesGroupEntity>> doInBackground(Void... unused) {
        return getPluginService().fetchRatesGroupList(getContext());
    }

}
