/*
 * Fills the injected fields of RDCMenuFragment from three providers: preferences through
 * BaseRDCFragment's injector, then rdcProcessor and pluginWebService directly. Every injectMembers
 * call asks each provider for a value, so whether instances are shared depends on how those
 * providers are scoped.
 */
package com.obtebex.cuae.ui.plugin.remotedeposit;

import com.obtebex.cuae.processor.RDCProcessor;
import com.obtebex.cuae.util.SharedPreferencesUtil;
import com.obtebex.cuae.webservice.PluginWebService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RDCMenuFragment_MembersInjector implements MembersInjector<RDCMenuFragment> {
  private final Provider<SharedPreferencesUtil> prefsProvider;

  private final Provider<RDCProcessor> rdcProcessorProvider;

  private final Provider<PluginWebService> pluginWebServiceProvider;

  public RDCMenuFragment_MembersInjector(
      Provider<SharedPreferencesUtil> prefsProvider,
      Provider<RDCProcessor> rdcProcessorProvider,
      Provider<PluginWebService> pluginWebServiceProvider) {
    this.prefsProvider = prefsProvider;
    this.rdcProcessorProvider = rdcProcessorProvider;
    this.pluginWebServiceProvider = pluginWebServiceProvider;
  }

  public static MembersInjector<RDCMenuFragment> create(
      Provider<SharedPreferencesUtil> prefsProvider,
      Provider<RDCProcessor> rdcProcessorProvider,
      Provider<PluginWebService> pluginWebServiceProvider) {
    return new RDCMenuFragment_MembersInjector(prefsProvider, rdcProcessorProvider, pluginWebServiceProvider);
  }

  @Override
  public void injectMembers(RDCMenuFragment instance) {
    // The inherited preferences field is set first through the base class's static helper, then
    // the fragment's own two fields.
    BaseRDCFragment_MembersInjector.injectPrefs(instance, prefsProvider.get());
    injectRdcProcessor(instance, rdcProcessorProvider.get());
    injectPluginWebService(instance, pluginWebServiceProvider.get());
  }

  /**
   * Writes the field directly, which works only because rdcProcessor and pluginWebService are
   * package-private rather than private.
   */
  public static void injectRdcProcessor(RDCMenuFragment instance, RDCProcessor rdcProcessor) {
    instance.rdcProcessor = rdcProcessor;
  }

  public static void injectPluginWebService(RDCMenuFragment instance,
      PluginWebService pluginWebService) {
    instance.pluginWebService = pluginWebService;
  }
}
