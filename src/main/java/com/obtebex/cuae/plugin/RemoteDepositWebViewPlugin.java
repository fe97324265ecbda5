package com.obtebex.cuae.plugin;

import com.obtebex.cuae.ui.plugin.remotedeposit.webview.RDCWebViewFragment;

/**
 * Targets RDCWebViewFragment but returns its own TAG constant, "RemoteDepositWebViewPlugin",
 * rather than a tag taken from the fragment class.
 */
public class RemoteDepositWebViewPlugin implements Plugin {

    public static final String TAG = "RemoteDepositWebViewPlugin";

    @Override
    public Class<?> getTargetClass() {
        return RDCWebViewFragment.class;
    }

    @Override
    public String getTag() {
        return TAG;
    }
}
