package com.obtebex.cuae.plugin;

import com.obtebex.cuae.ui.plugin.mpao.MPAOFragment;

/**
 * Points the mpaos entry at MPAOFragment, returning that class and its TAG.
 */
public class MPAOPlugin implements Plugin {


    @Override
    public Class<?> getTargetClass() {
        return MPAOFragment.class;
    }

    @Override
    public String getTag() {
        return MPAOFragment.TAG;
    }
}
