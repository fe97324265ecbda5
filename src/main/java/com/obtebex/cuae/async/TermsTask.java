/*
 * Fetches the terms of use from the plugin service on a background thread; it takes no arguments
 * and returns the service's result as is, including failures.
 */
package com.obtebex.cuae.async;

import android.content.Context;

import com.obtebex.cuae.db.creditunion.config.TermsOfUseEntity;
import com.obtebex.cuae.rest.method.RestMethodResult;
import com.obtebex.cuae.webservice.PluginWebService;

public class TermsTask extends BasePluginTask<Void, Void, TermsOfUseEntity> {

    public TermsTask(Context context, PluginWebService pluginService) {
        super(context, pluginService);
    }

    @Override
    protected RestMethodResult<TermsOfUseEntity> doInBackground(Void... unused) {
        return getPluginService().fetchTermsOfUse(getContext());
    }

}
