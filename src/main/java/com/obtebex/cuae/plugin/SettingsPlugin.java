package com.obtebex.cuae.plugin;

import com.obtebex.cuae.ui.plugin.settings.SettingsFragment;

/**
 * Points the settings entry at SettingsFragment, returning that class and its TAG.
 */
public class SettingsPlugin implements Plugin {
    @Override
    public Class<?> getTargetClass() {
        return SettingsFragment.class;
    }

    @Override
    public String getTag() {
        return SettingsFragment.TAG;
    }
}
