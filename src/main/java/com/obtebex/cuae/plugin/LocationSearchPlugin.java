package com.obtebex.cuae.plugin;

import com.obtebex.cuae.ui.plugin.locations.LocationSearchFragment;

/**
 * Points the location search entry at LocationSearchFragment, returning that class and its TAG.
 */
public class LocationSearchPlugin implements Plugin {
    @Override
    public Class<?> getTargetClass() {
        return LocationSearchFragment.class;
    }

    @Override
    public String getTag() {
        return LocationSearchFragment.TAG;
    }
}
