package com.obtebex.cuae.plugin;

import com.obtebex.cuae.ui.plugin.customscreen.CustomScreenFragment;

/**
 * Works only as a sub-item plugin: both root methods throw UnsupportedOperationException, so
 * callers must use the PluginSubItem methods, which return CustomScreenFragment, its TAG and "id"
 * as the bundle key.
 */
public class CustomScreenPlugin implements Plugin, PluginSubItem {

    @Override
    public Class<?> getTargetClass() {
        throw new UnsupportedOperationException("Custom screen plugin doesn't have a root screen.");
    }

    @Override
    public String getTag() {
        throw new UnsupportedOperationException("Custom screen plugin doesn't have a root screen.");
    }

    @Override
    public Class<?> getSubItemTargetClass() {
        return CustomScreenFragment.class;
    }

    @Override
    public String getSubItemTag() {
        return CustomScreenFragment.TAG;
    }

    @Override
    public String getSubItemBundleKey() {
        return "id";
    }
}
