package com.obtebex.cuae.plugin;

import com.obtebex.cuae.ui.plugin.messages.MessageContainerFragment;

/**
 * Points the messages entry at MessageContainerFragment, returning that class and its TAG.
 */
public class MessagePlugin implements Plugin {
    @Override
    public Class<?> getTargetClass() {
        return MessageContainerFragment.class;
    }

    @Override
    public String getTag() {
        return MessageContainerFragment.TAG;
    }
}
