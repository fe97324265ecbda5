/*
 * Fills the three @Inject fields of RDCHistoryListFragment for Dagger. injectMembers asks each
 * Provider for a value and assigns it straight to the matching field. That is why those fields are
 * package-visible rather than private, and why this class sits in the same package.
 */
package com.obtebex.cuae.ui.plugin.remotedeposit;

import com.obtebex.cuae.processor.ThemeProcessor;
import com.obtebex.cuae.util.SharedPreferencesUtil;
import com.obtebex.cuae.webservice.PluginWebService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RDCHistoryListFragment_MembersInjector implements MembersInjector<RDCHistoryListFragment> {
  private final Provider<PluginWebService> pluginWebServiceProvider;

  private final Provider<ThemeProcessor> themeProcessorProvider;

  private final Provider<SharedPreferencesUtil> prefsProvider;

  public RDCHistoryListFragment_MembersInjector(
      Provider<PluginWebService> pluginWebServiceProvider,
      Provider<ThemeProcessor> themeProcessorProvider,
      Provider<SharedPreferencesUtil> prefsProvider) {
    this.pluginWebServiceProvider = pluginWebServiceProvider;
    this.themeProcessorProvider = themeProcessorProvider;
    this.prefsProvider = prefsProvider;
  }

  public static MembersInjector<RDCHistoryListFragment> create(
      Provider<PluginWebService> pluginWebServiceProvider,
      Provider<ThemeProcessor> themeProcessorProvider,
      Provider<SharedPreferencesUtil> prefsProvider) {
    return new RDCHistoryListFragment_MembersInjector(
        pluginWebServiceProvider, themeProcessorProvider, prefsProvider);
  }

  /**
   * Asks every provider on every call, so whether instances are shared across fragments depends on
   * each provider's scope.
   */
  @Override
  public void injectMembers(RDCHistoryListFragment instance) {
    injectPluginWebService(instance, pluginWebServiceProvider.get());
    injectThemeProcessor(instance, themeProcessorProvider.get());
    injectPrefs(instance, prefsProvider.get());
  }

  /**
   * Static per-field helpers let a caller set one dependency without building the whole injector.
   */
  public static void injectPluginWebService(
      RDCHistoryListFragment instance, PluginWebService pluginWebService) {
    instance.pluginWebService = pluginWebService;
  }

  public static void injectThemeProcessor(
      RDCHistoryListFragment instance, ThemeProcessor themeProcessor) {
    instance.themeProcessor = themeProcessor;
  }

  public static void injectPrefs(
      RDCHistoryListFragment instance, SharedPreferencesUtil prefs) {
    instance.prefs = prefs;
  }
}
