/*
 * Fills the three injected fields of WebViewFragment from providers. The constructor and create
 * only store the providers. injectMembers calls get on each one, in the order plugin service,
 * preferences, RDC processor, and assigns the results through the static inject methods. Those
 * methods write the fields directly, which works because the fields are package-private and this
 * class is in the same package.
 */
package com.obtebex.cuae.ui.base.webview;

import com.obtebex.cuae.processor.RDCProcessor;
import com.obtebex.cuae.util.SharedPreferencesUtil;
import com.obtebex.cuae.webservice.PluginWebService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WebViewFragment_MembersInjector implements MembersInjector<WebViewFragment> {
  private final Provider<PluginWebService> pluginServiceProvider;

  private final Provider<SharedPreferencesUtil> prefsProvider;

  private final Provider<RDCProcessor> rdcProcessorProvider;

  public WebViewFragment_MembersInjector(Provider<PluginWebService> pluginServiceProvider,
      Provider<SharedPreferencesUtil> prefsProvider, Provider<RDCProcessor> rdcProcessorProvider) {
    this.pluginServiceProvider = pluginServiceProvider;
    this.prefsProvider = prefsProvider;
    this.rdcProcessorProvider = rdcProcessorProvider;
  }

  public static MembersInjector<WebViewFragment> create(
      Provider<PluginWebService> pluginServiceProvider,
      Provider<SharedPreferencesUtil> prefsProvider, Provider<RDCProcessor> rdcProcessorProvider) {
    return new WebViewFragment_MembersInjector(
        pluginServiceProvider, prefsProvider, rdcProcessorProvider);
  }

  @Override
  public void injectMembers(WebViewFragment instance) {
    // get is called once per injection, so the providers' own scoping decides whether fragments
    // share instances.
    injectPluginService(instance, pluginServiceProvider.get());
    injectPrefs(instance, prefsProvider.get());
    injectRdcProcessor(instance, rdcProcessorProvider.get());
  }

  public static void injectPluginService(
      WebViewFragment instance, PluginWebService pluginService) {
    instance.pluginService = pluginService;
  }

  public static void injectPrefs(
      WebViewFragment instance, SharedPreferencesUtil prefs) {
    instance.prefs = prefs;
  }

  public static void injectRdcProcessor(
      WebViewFragment instance, RDCProcessor rdcProcessor) {
    instance.rdcProcessor = rdcProcessor;
  }
}
