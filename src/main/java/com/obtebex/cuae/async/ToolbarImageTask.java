/*
 * Loads toolbar branding in the background: it fetches the mobile app settings, keeps a non-blank
 * title for later reading through getTitle, and downloads the app icon URL with Picasso, returning
 * the bitmap. A failed or empty settings response, a blank icon value or a load exception each
 * yield a null bitmap, so callers must handle null.
 */
package com.obtebex.cuae.async;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;

import com.obtebex.android.util.text.Strings;
import com.obtebex.android.util.thread.ThreadPoolWorker;
import com.obtebex.cuae.db.creditunion.config.MobileAppSettingsEntity;
import com.obtebex.cuae.rest.method.RestMethodResult;
import com.obtebex.cuae.webservice.PluginWebService;
import com.squareup.picasso.Picasso;

public class ToolbarImageTask extends ThreadPoolWorker<Void, Void, Bitmap> {

    private static final String TAG = ToolbarImageTask.class.getSimpleName();

    private String title;

    private Context context;

    private PluginWebService pluginWebService;

    public ToolbarImageTask(Context context, PluginWebService pluginWebService) {
        this.context = context;
        this.pluginWebService = pluginWebService;
    }


    @Override
    protected Bitmap doInBackground(Void... unused) {
        RestMethodResult<MobileAppSettingsEntity> appSettingsResult = getPluginWebService().fetchMobileAppSettings();
        if (appSettingsResult.success() &&
                appSettingsResult.getResource() != null) {
            if (!Strings.isNullOrWhiteSpace(appSettingsResult.getResource().getTitle())) {
                // title is set on the worker thread and stays null unless a non-blank title
                // arrived, so read getTitle only after the task completes.
                title = appSettingsResult.getResource().getTitle();
            }
            if (!Strings.isNullOrWhiteSpace(appSettingsResult.getResource().getAppIcon())) {
                try {
                    // Picasso's get() loads synchronously, which is why it runs here on the
                    // background thread and can throw.
                    return Picasso.get().load(appSettingsResult.getResource().getAppIcon()).get();
                } catch (Exception e) {
                    Log.e(TAG, Log.getStackTraceString(e));
                    return null;
                }
            } else {
                return null;
            }
        } else {
            return null;
        }
    }

    public String getTitle() {
        return title;
    }

    public Context getContext() {
        return context;
    }

    public PluginWebService getPluginWebService() {
        return pluginWebService;
    }
}
