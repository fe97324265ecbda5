package com.obtebex.cuae.plugin;

import com.obtebex.cuae.ui.plugin.social.SocialMediaListFragment;

/**
 * Points the social media entry at SocialMediaListFragment, returning that class and its TAG.
 */
public class SocialMediaPlugin implements Plugin {
    @Override
    public Class<?> getTargetClass() {
        return SocialMediaListFragment.class;
    }

    @Override
    public String getTag() {
        return SocialMediaListFragment.TAG;
    }
}
