/*
 * Retrieves the theme configuration from the plugin service in the background, with no arguments,
 * and hands back whatever result the service returns.
 */
package com.obtebex.cuae.async;

import android.content.Context;

import com.obtebex.cuae.db.creditunion.config.ThemeEntity;
import com.obtebex.cuae.rest.method.RestMethodResult;
import com.obtebex.cuae.webservice.PluginWebService;

public class ThemeTask extends BasePluginTask<Void, Void, ThemeEntity> {

    public ThemeTask(Context context, PluginWebService pluginService) {
        super(context, pluginService);
    }

    @Override
    protected RestMethodResult<ThemeEntity> doInBackground(Void... unused) {
        return getPluginService().fetchTheme(getContext());
    }

}
