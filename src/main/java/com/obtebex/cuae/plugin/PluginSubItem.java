package com.obtebex.cuae.plugin;

/**
 * Contract for plugins that open a detail screen: its class, its tag and a bundle key.
 */
public interface PluginSubItem {
    Class<?> getSubItemTargetClass();

    String getSubItemTag();

    String getSubItemBundleKey();
}
