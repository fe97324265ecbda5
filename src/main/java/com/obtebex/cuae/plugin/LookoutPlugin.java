package com.obtebex.cuae.plugin;

import com.obtebex.cuae.ui.plugin.security.LookoutFragment;

/**
 * Points the lookout entry at LookoutFragment, returning that class and its TAG.
 */
public class LookoutPlugin implements Plugin {

    @Override
    public Class<?> getTargetClass() {
        return LookoutFragment.class;
    }

    @Override
    public String getTag() {
        return LookoutFragment.TAG;
    }
}
