package com.obtebex.cuae.plugin;

import com.obtebex.cuae.ui.plugin.news.NewsContainerFragment;

/**
 * Points the news items entry at NewsContainerFragment, returning that class and its TAG.
 */
public class NewsPlugin implements Plugin {
    @Override
    public Class<?> getTargetClass() {
        return NewsContainerFragment.class;
    }

    @Override
    public String getTag() {
        return NewsContainerFragment.TAG;
    }
}
