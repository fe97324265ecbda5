package com.obtebex.cuae.plugin;

import com.obtebex.cuae.ui.plugin.mediacenter.MediaCenterContainerFragment;

/**
 * Points the categories entry at MediaCenterContainerFragment, returning that class and its TAG.
 */
public class MediaCenterPlugin implements Plugin {
    @Override
    public Class<?> getTargetClass() {
        return MediaCenterContainerFragment.class;
    }

    @Override
    public String getTag() {
        return MediaCenterContainerFragment.TAG;
    }
}
