package com.obtebex.cuae.ui.plugin.specials;

import com.obtebex.cuae.util.PluginUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the package-private pluginUtil field directly, so it cannot be made private.
 */
public final class SpecialPageFragment_MembersInjector
    implements MembersInjector<SpecialPageFragment> {
  private final Provider<PluginUtil> pluginUtilProvider;

  public SpecialPageFragment_MembersInjector(Provider<PluginUtil> pluginUtilProvider) {
    this.pluginUtilProvider = pluginUtilProvider;
  }

  public static MembersInjector<SpecialPageFragment> create(
      Provider<PluginUtil> pluginUtilProvider) {
    return new SpecialPageFragment_MembersInjector(pluginUtilProvider);
  }

  @Override
  public void injectMembers(SpecialPageFragment instance) {
    // Asks the provider for one PluginUtil per injection.
    injectPluginUtil(instance, pluginUtilProvider.get());
  }

  public static void injectPluginUtil(
      SpecialPageFragment instance, PluginUtil pluginUtil) {
    instance.pluginUtil = pluginUtil;
  }
}
