package com.obtebex.cuae.plugin;

import com.obtebex.cuae.ui.plugin.specials.SpecialsListFragment;

/**
 * Points the specials entry at SpecialsListFragment, returning that class and its TAG.
 */
public class SpecialsPlugin implements Plugin {
    @Override
    public Class<?> getTargetClass() {
        return SpecialsListFragment.class;
    }

    @Override
    public String getTag() {
        return SpecialsListFragment.TAG;
    }
}
