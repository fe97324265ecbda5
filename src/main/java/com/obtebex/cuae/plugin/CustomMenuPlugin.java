package com.obtebex.cuae.plugin;

import com.obtebex.cuae.ui.plugin.custommenu.CustomMenuFragment;

/**
 * Works only as a sub-item plugin: both root methods throw UnsupportedOperationException, so
 * callers must use the PluginSubItem methods, which return CustomMenuFragment, its TAG and "id" as
 * the bundle key.
 */
public class CustomMenuPlugin implements Plugin, PluginSubItem {

    @Override
    public Class<?> getTargetClass() {
        throw new UnsupportedOperationException("Custom menu plugin doesn't have a root screen.");
    }

    @Override
    public String getTag() {
        throw new UnsupportedOperationException("Custom menu plugin doesn't have a root screen.");
    }

    @Override
    public Class<?> getSubItemTargetClass() {
        return CustomMenuFragment.class;
    }

    @Override
    public String getSubItemTag() {
        return CustomMenuFragment.TAG;
    }

    @Override
    public String getSubItemBundleKey() {
        return "id";
    }
}
