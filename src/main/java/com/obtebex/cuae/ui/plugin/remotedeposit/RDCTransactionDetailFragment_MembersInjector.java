/*
 * Implements Dagger's MembersInjector for RDCTransactionDetailFragment. It holds one provider for
 * the web service and one for the preferences, and injectMembers takes a value from each and
 * writes it straight into the fragment's package-visible fields. The static inject methods each
 * assign a single field, and injectMembers calls both.
 */
package com.obtebex.cuae.ui.plugin.remotedeposit;

import com.obtebex.cuae.util.SharedPreferencesUtil;
import com.obtebex.cuae.webservice.PluginWebService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RDCTransactionDetailFragment_MembersInjector implements MembersInjector<RDCTransactionDetailFragment> {
  private final Provider<PluginWebService> pluginWebServiceProvider;
  private final Provider<SharedPreferencesUtil> prefsProvider;

  public RDCTransactionDetailFragment_MembersInjector(
      Provider<PluginWebService> pluginWebServiceProvider,
      Provider<SharedPreferencesUtil> prefsProvider) {
    this.pluginWebServiceProvider = pluginWebServiceProvider;
    this.prefsProvider = prefsProvider;
  }

  public static MembersInjector<RDCTransactionDetailFragment> create(
      Provider<PluginWebService> pluginWebServiceProvider,
      Provider<SharedPreferencesUtil> prefsProvider) {
    return new RDCTransactionDetailFragment_MembersInjector(pluginWebServiceProvider, prefsProvider);
  }

  @Override
  public void injectMembers(RDCTransactionDetailFragment instance) {
    // The web service is assigned before the preferences; each provider is asked for its value at
    // injection time.
    injectPluginWebService(instance, pluginWebServiceProvider.get());
    injectPrefs(instance, prefsProvider.get());
  }

  public static void injectPluginWebService(RDCTransactionDetailFragment instance,
      PluginWebService pluginWebService) {
    instance.pluginWebService = pluginWebService;
  }

  public static void injectPrefs(RDCTransactionDetailFragment instance,
      SharedPreferencesUtil prefs) {
    instance.prefs = prefs;
  }
}
