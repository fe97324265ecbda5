/*
 * Implements Dagger's MembersInjector for LookoutFragment. create wraps a PluginUtil provider, and
 * injectMembers takes an instance from it and writes it straight into the fragment's
 * package-private mPluginUtil field. The static injectMPluginUtil sets the field from an instance
 * the caller already holds.
 */
package com.obtebex.cuae.ui.plugin.security;

import com.obtebex.cuae.util.PluginUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LookoutFragment_MembersInjector implements MembersInjector<LookoutFragment> {

    private final Provider<PluginUtil> mPluginUtilProvider;

    public LookoutFragment_MembersInjector(Provider<PluginUtil> mPluginUtilProvider) {
        this.mPluginUtilProvider = mPluginUtilProvider;
    }

    public static MembersInjector<LookoutFragment> create(Provider<PluginUtil> mPluginUtilProvider) {
        return new LookoutFragment_MembersInjector(mPluginUtilProvider);
    }

    @Override
    public void injectMembers(LookoutFragment instance) {
        // Calls get on each injection, so every fragment receives whatever the provider supplies
        // at that moment.
        injectMPluginUtil(instance, mPluginUtilProvider.get());
    }

    public static void injectMPluginUtil(LookoutFragment instance, PluginUtil mPluginUtil) {
        instance.mPluginUtil = mPluginUtil;
    }
}
