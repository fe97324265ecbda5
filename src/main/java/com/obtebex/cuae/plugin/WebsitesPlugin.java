/*
 * Plugin entry that is also a sub-item, and both roles resolve to the web view fragment through
 * its class and TAG.
 */
package com.obtebex.cuae.plugin;

import com.obtebex.cuae.ui.base.webview.WebViewFragment;

public class WebsitesPlugin implements Plugin, PluginSubItem {
    @Override
    public Class<?> getTargetClass() {
        return WebViewFragment.class;
    }

    @Override
    public String getTag() {
        return WebViewFragment.TAG;
    }

    @Override
    public Class<?> getSubItemTargetClass() {
        return WebViewFragment.class;
    }

    @Override
    public String getSubItemTag() {
        return WebViewFragment.TAG;
    }

    /**
     * Returns null, so the sub-item gives no bundle key.
     */
    @Override
    public String getSubItemBundleKey() {
        return null;
    }

}
