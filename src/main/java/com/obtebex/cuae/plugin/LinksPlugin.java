package com.obtebex.cuae.plugin;

import com.obtebex.cuae.ui.plugin.links.LinkListFragment;

/**
 * Points the links entry at LinkListFragment, returning that class and its TAG.
 */
public class LinksPlugin implements Plugin {
    @Override
    public Class<?> getTargetClass() {
        return LinkListFragment.class;
    }

    @Override
    public String getTag() {
        return LinkListFragment.TAG;
    }
}
