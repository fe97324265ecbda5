package com.obtebex.cuae.plugin;

import com.obtebex.cuae.ui.plugin.home.HomeFragment;

/**
 * Points the home screens entry at HomeFragment, returning that class and its TAG.
 */
public class HomePlugin implements Plugin {

    @Override
    public Class<?> getTargetClass() {
        return HomeFragment.class;
    }

    @Override
    public String getTag() {
        return HomeFragment.TAG;
    }
}
