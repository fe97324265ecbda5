/*
 * Fills an RDCLoginFragment's dependencies from four providers. injectMembers takes one value from
 * each provider and assigns them in a fixed order. The prefs value goes through BaseRDCFragment's
 * injector, and the three fragment fields go through the static helpers. create builds the same
 * object as the constructor.
 */
package com.obtebex.cuae.ui.plugin.remotedeposit;

import com.obtebex.cuae.db.creditunion.config.ConfigDao;
import com.obtebex.cuae.processor.RDCProcessor;
import com.obtebex.cuae.util.SharedPreferencesUtil;
import com.obtebex.cuae.webservice.PluginWebService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RDCLoginFragment_MembersInjector implements MembersInjector<RDCLoginFragment> {
  private final Provider<SharedPreferencesUtil> prefsProvider;

  private final Provider<PluginWebService> pluginWebServiceProvider;

  private final Provider<RDCProcessor> rdcProcessorProvider;

  private final Provider<ConfigDao> configDaoProvider;

  public RDCLoginFragment_MembersInjector(Provider<SharedPreferencesUtil> prefsProvider,
      Provider<PluginWebService> pluginWebServiceProvider,
      Provider<RDCProcessor> rdcProcessorProvider, Provider<ConfigDao> configDaoProvider) {
    this.prefsProvider = prefsProvider;
    this.pluginWebServiceProvider = pluginWebServiceProvider;
    this.rdcProcessorProvider = rdcProcessorProvider;
    this.configDaoProvider = configDaoProvider;
  }

  public static MembersInjector<RDCLoginFragment> create(
      Provider<SharedPreferencesUtil> prefsProvider,
      Provider<PluginWebService> pluginWebServiceProvider,
      Provider<RDCProcessor> rdcProcessorProvider, Provider<ConfigDao> configDaoProvider) {
    return new RDCLoginFragment_MembersInjector(prefsProvider, pluginWebServiceProvider,
        rdcProcessorProvider, configDaoProvider);
  }

  @Override
  public void injectMembers(RDCLoginFragment instance) {
    // Prefs is assigned through BaseRDCFragment's injector rather than a helper in this class, and
    // this happens before the fragment's own three fields.
    com.obtebex.cuae.ui.plugin.remotedeposit.BaseRDCFragment_MembersInjector.injectPrefs(instance, prefsProvider.get());
    injectPluginWebService(instance, pluginWebServiceProvider.get());
    injectRdcProcessor(instance, rdcProcessorProvider.get());
    injectConfigDao(instance, configDaoProvider.get());
  }

  /**
   * These static helpers write the fields directly, so the target fields must stay visible within
   * the package.
   */
  public static void injectPluginWebService(RDCLoginFragment instance,
      PluginWebService pluginWebService) {
    instance.pluginWebService = pluginWebService;
  }

  public static void injectRdcProcessor(RDCLoginFragment instance, RDCProcessor rdcProcessor) {
    instance.rdcProcessor = rdcProcessor;
  }

  public static void injectConfigDao(RDCLoginFragment instance, ConfigDao configDao) {
    instance.configDao = configDao;
  }
}
