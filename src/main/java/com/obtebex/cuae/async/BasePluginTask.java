/*
 * Common base for the plugin tasks: it holds the Context and PluginWebService given at
 * construction and makes every task result a RestMethodResult around the subclass's Result type.
 * It builds on the project's own AsyncTask class, not android.os.AsyncTask.
 */
package com.obtebex.cuae.async;

import android.content.Context;

import com.obtebex.cuae.rest.method.RestMethodResult;
import com.obtebex.cuae.util.AsyncTask;
import com.obtebex.cuae.webservice.PluginWebService;

/**
 * A base class for plugin related async requests.
 */
public abstract class BasePluginTask <Params, Progress, Result> extends AsyncTask<Params, Progress, RestMethodResult<Result>> {

    /**
     * Both fields are set only by the constructor, since their setters are private.
     */
    private Context context;
    private PluginWebService pluginService;

    public BasePluginTask(Context context, PluginWebService pluginService){
        setContext(context);
        setPluginService(pluginService);
    }

    public Context getContext() {
        return context;
    }

    private void setContext(Context context) {
        this.context = context;
    }

    public PluginWebService getPluginService() {
        return pluginService;
    }

    private void setPluginService(PluginWebService pluginService) {
        this.pluginService = pluginService;
    }
}
