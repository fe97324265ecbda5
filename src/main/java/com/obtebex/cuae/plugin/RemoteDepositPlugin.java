package com.obtebex.cuae.plugin;

import com.obtebex.cuae.ui.plugin.remotedeposit.RDCLoginFragment;

/**
 * Targets RDCLoginFragment but returns its own TAG constant, "RemoteDepositPlugin", rather than a
 * tag from the fragment.
 */
public class RemoteDepositPlugin implements Plugin {

    public static final String TAG = "RemoteDepositPlugin";

    @Override
    public Class<?> getTargetClass() {
        return RDCLoginFragment.class;
    }

    @Override
    public String getTag() {
        return TAG;
    }
}
