package com.obtebex.cuae.plugin;

import com.obtebex.cuae.ui.plugin.social.SharedNetworkListFragment;

/**
 * Points the shared networks entry at SharedNetworkListFragment, returning that class and its TAG.
 */
public class SharedNetworkPlugin implements Plugin {


    @Override
    public Class<?> getTargetClass() {
        return SharedNetworkListFragment.class;
    }

    @Override
    public String getTag() {
        return SharedNetworkListFragment.TAG;
    }
}
