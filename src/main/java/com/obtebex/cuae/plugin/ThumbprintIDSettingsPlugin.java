/*
 * Plugin entry that sends the plugin system to the thumbprint ID settings fragment, giving that
 * fragment's class and TAG.
 */
package com.obtebex.cuae.plugin;

import com.obtebex.cuae.ui.plugin.thumbprint.ThumbprintIDSettingsFragment;

public class ThumbprintIDSettingsPlugin implements Plugin {
    @Override
    public Class<?> getTargetClass() {
        return ThumbprintIDSettingsFragment.class;
    }

    @Override
    public String getTag() {
        return ThumbprintIDSettingsFragment.TAG;
    }
}
