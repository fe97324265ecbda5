/*
 * Injects RDCMyAccountFragment's dependencies from two Dagger providers. injectMembers first sets
 * the prefs declared on BaseRDCFragment through that class's injector, then sets the plugin
 * service through injectPluginService.
 */
package com.obtebex.cuae.ui.plugin.remotedeposit;

import com.obtebex.cuae.util.SharedPreferencesUtil;
import com.obtebex.cuae.webservice.PluginWebService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RDCMyAccountFragment_MembersInjector implements MembersInjector<RDCMyAccountFragment> {
  private final Provider<SharedPreferencesUtil> prefsProvider;

  private final Provider<PluginWebService> pluginServiceProvider;

  public RDCMyAccountFragment_MembersInjector(
      Provider<SharedPreferencesUtil> prefsProvider,
      Provider<PluginWebService> pluginServiceProvider) {
    this.prefsProvider = prefsProvider;
    this.pluginServiceProvider = pluginServiceProvider;
  }

  @Override
  public void injectMembers(RDCMyAccountFragment instance) {
    // Each injection asks both providers again, so whether instances are shared depends on their
    // bindings.
    BaseRDCFragment_MembersInjector.injectPrefs(instance, prefsProvider.get());
    injectPluginService(instance, pluginServiceProvider.get());
  }

  public static MembersInjector<RDCMyAccountFragment> create(
      Provider<SharedPreferencesUtil> prefsProvider,
      Provider<PluginWebService> pluginServiceProvider) {
    return new RDCMyAccountFragment_MembersInjector(prefsProvider, pluginServiceProvider);
  }

  public static void injectPluginService(
      RDCMyAccountFragment instance, PluginWebService pluginService) {
    // Writes the field directly, so pluginService must stay non-private in the fragment.
    instance.pluginService = pluginService;
  }
}
