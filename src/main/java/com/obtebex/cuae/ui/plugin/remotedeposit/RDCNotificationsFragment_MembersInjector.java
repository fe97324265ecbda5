/*
 * Gives an RDCNotificationsFragment its preferences helper and its plugin service, each taken from
 * its own provider when injection happens. The preferences go through the base fragment's
 * injector, and the service is written straight into the package-visible field, so both are set
 * once injectMembers returns.
 */
package com.obtebex.cuae.ui.plugin.remotedeposit;

import com.obtebex.cuae.util.SharedPreferencesUtil;
import com.obtebex.cuae.webservice.PluginWebService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RDCNotificationsFragment_MembersInjector implements MembersInjector<RDCNotificationsFragment> {
  private final Provider<SharedPreferencesUtil> prefsProvider;

  private final Provider<PluginWebService> pluginServiceProvider;

  public RDCNotificationsFragment_MembersInjector(
      Provider<SharedPreferencesUtil> prefsProvider,
      Provider<PluginWebService> pluginServiceProvider) {
    this.prefsProvider = prefsProvider;
    this.pluginServiceProvider = pluginServiceProvider;
  }

  public static MembersInjector<RDCNotificationsFragment> create(
      Provider<SharedPreferencesUtil> prefsProvider,
      Provider<PluginWebService> pluginServiceProvider) {
    return new RDCNotificationsFragment_MembersInjector(prefsProvider, pluginServiceProvider);
  }

  @Override
  public void injectMembers(RDCNotificationsFragment instance) {
    // The base-class member is set first, then this class's own field. Each call asks both
    // providers again.
    BaseRDCFragment_MembersInjector.injectPrefs(instance, prefsProvider.get());
    injectPluginService(instance, pluginServiceProvider.get());
  }

  public static void injectPluginService(RDCNotificationsFragment instance, PluginWebService pluginService) {
    instance.pluginService = pluginService;
  }
}
