package com.obtebex.cuae.plugin;

import com.obtebex.cuae.ui.plugin.security.NoSecurityFragment;

/**
 * Target for the "none" type, which may be redirected by the security switcher.
 */
public class NoSecurityPlugin implements Plugin {


    @Override
    public Class<?> getTargetClass() {
        return NoSecurityFragment.class;
    }

    @Override
    public String getTag() {
        return NoSecurityFragment.TAG;
    }
}
