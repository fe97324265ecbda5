package com.obtebex.cuae.plugin;

import com.obtebex.cuae.ui.plugin.locations.branch.BranchLocationContainerFragment;

/**
 * Points the branch locations entry at BranchLocationContainerFragment; both public methods
 * delegate to private helpers that return that class and its TAG.
 */
public class BranchLocationsPlugin implements Plugin {
    @Override
    public Class<?> getTargetClass() {
        return getAppropriateClass();
    }

    @Override
    public String getTag() {
        return getAppropriateTag();
    }

    private String getAppropriateTag() {
        return BranchLocationContainerFragment.TAG;
    }

    private Class<?> getAppropriateClass() {
        return BranchLocationContainerFragment.class;
    }
}
