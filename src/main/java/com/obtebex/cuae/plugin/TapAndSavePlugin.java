package com.obtebex.cuae.plugin;

import com.obtebex.cuae.ui.plugin.tapandsave.TapAndSaveFragment;

/**
 * Points the tap and saves entry at TapAndSaveFragment, returning that class and its TAG.
 */
public class TapAndSavePlugin implements Plugin {


    @Override
    public Class<?> getTargetClass() {
        return TapAndSaveFragment.class;
    }

    @Override
    public String getTag() {
        return TapAndSaveFragment.TAG;
    }
}
