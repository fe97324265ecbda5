/*
 * Fetches one website entity from the plugin service in the background, keyed by the first string
 * argument, and returns the service's result unchanged.
 */
package com.obtebex.cuae.async;

import android.content.Context;

import com.obtebex.cuae.db.creditunion.websites.WebsiteEntity;
import com.obtebex.cuae.rest.method.RestMethodResult;
import com.obtebex.cuae.webservice.PluginWebService;

public class WebsiteTask extends BasePluginTask<String, Void, WebsiteEntity> {

    public WebsiteTask(Context context, PluginWebService pluginService) {
        super(context, pluginService);
    }

    @Override
    protected RestMethodResult<WebsiteEntity> doInBackground(String... args) {
        return getPluginService().fetchWebsite(getContext(), args[0]);
    }

}
