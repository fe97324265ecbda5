package com.obtebex.cuae.ui.plugin.security;

import com.obtebex.cuae.util.PluginUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NoSecurityFragment_MembersInjector implements MembersInjector<NoSecurityFragment> {

    private final Provider<PluginUtil> mPluginUtilProvider;

    public NoSecurityFragment_MembersInjector(Provider<PluginUtil> mPluginUtilProvider) {
        this.mPluginUtilProvider = mPluginUtilProvider;
    }

    public static MembersInjector<NoSecurityFragment> create(Provider<PluginUtil> mPluginUtilProvider) {
        return new NoSecurityFragment_MembersInjector(mPluginUtilProvider);
    }

    @Override
    public void injectMembers(NoSecurityFragment instance) {
        // Calls get on each injection, so every fragment receives whatever the provider supplies
        // at that moment.
        injectMPluginUtil(instance, mPluginUtilProvider.get());
    }

    public static void injectMPluginUtil(NoSecurityFragment instance, PluginUtil mPluginUtil) {
        instance.mPluginUtil = mPluginUtil;
    }
}
