/*
 * Routes a plugin link: every call first records a screen view with its source and uri in the
 * current analytics session, then either launches LandingActivity when the uri's scheme equals the
 * app's plugin scheme string, or asks the web fragment callback to load the uri as a web page.
 */
package com.obtebex.cuae.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.obtebex.cuae.R;
import com.obtebex.cuae.analytics.Analytics;
import com.obtebex.cuae.db.analytics.ScreenViewEntity;
import com.obtebex.cuae.db.creditunion.plugins.PluginsDao;
import com.obtebex.cuae.interfaces.LoadWebFragmentCallback;
import com.obtebex.cuae.ui.LandingActivity;

public class PluginUtil {

    public static final String TAG = PluginUtil.class.getSimpleName();

    /**
     * Extra keys put on the LandingActivity intent; NotificationUtil sets KEY_PLUGIN_INTENT too.
     */
    public static final String KEY_PLUGIN_INTENT = "plugin_intent";
    public static final String KEY_ADD_TO_BACKSTACK = "add_to_backstack";
    public static final String PLUGIN_NAME = "plugin_name";

    public static final String SOURCE_DEFAULT = "default";
    public static final String SOURCE_TOOLBAR = "toolbar";

    private final Analytics analytics;
    private final PluginsDao pluginsDao;

    public PluginUtil(Analytics analytics, PluginsDao pluginsDao) {
        this.analytics = analytics;
        this.pluginsDao = pluginsDao;
    }

    public void startPlugin(Context context, Uri uri, String webFragmentTitle, String pluginSource, LoadWebFragmentCallback loadWebFragmentCallback) {
        // Adds to the back stack by default.
        startPlugin(context, uri, webFragmentTitle, pluginSource, loadWebFragmentCallback, true);
    }

    public void startPlugin(Context context, Uri uri, String webFragmentTitle, String pluginSource, LoadWebFragmentCallback loadWebFragmentCallback, boolean addToBackstack) {

        ScreenViewEntity screenViewEntity = new ScreenViewEntity();
        screenViewEntity.setSource(pluginSource);
        screenViewEntity.setUri(uri.toString());
        getAnalytics().addScreenViewToCurrentSession(screenViewEntity);

        // A uri with no scheme, such as a relative path, goes to the web view branch.
        if (uri.getScheme() != null && uri.getScheme().equals(context.getString(R.string.plugin_schema))) {
            Intent intent = new Intent(context, LandingActivity.class);
            intent.setData(uri);
            // NEW_TASK is required when the context is not an Activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra(KEY_PLUGIN_INTENT, true);
            intent.putExtra(KEY_ADD_TO_BACKSTACK, addToBackstack);
            // webFragmentTitle travels as the plugin name extra.
            intent.putExtra(PLUGIN_NAME, webFragmentTitle);

            context.startActivity(intent);
        } else {
            loadWebFragmentCallback.loadUrlInWebView(uri.toString(), addToBackstack);
        }
    }

    private Analytics getAnalytics() {
        return analytics;
    }
}
