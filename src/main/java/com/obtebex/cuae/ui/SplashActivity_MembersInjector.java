/*
 * Fills the injectable fields of a SplashActivity from seven providers, one for each dependency.
 * The providers are captured once, through the constructor or create. Each injectMembers call then
 * asks every provider for a value with get and assigns it through the matching static inject
 * method. The order is fixed: plugin service, preferences, languages DAO, analytics, settings
 * processor, plugins DAO, database. The static inject methods write straight to the activity's
 * fields, so any one of them can be called alone to set a single dependency.
 */
package com.obtebex.cuae.ui;

import com.obtebex.cuae.analytics.Analytics;
import com.obtebex.cuae.db.creditunion.CreditUnionDatabase;
import com.obtebex.cuae.db.creditunion.languages.LanguagesDao;
import com.obtebex.cuae.db.creditunion.plugins.PluginsDao;
import com.obtebex.cuae.processor.MobileAppSettingsProcessor;
import com.obtebex.cuae.util.SharedPreferencesUtil;
import com.obtebex.cuae.webservice.PluginWebService;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Keeps no state other than the providers, so one injector can fill any number of activities.
 * Whether those activities share objects depends on what each provider returns from get.
 */
public final class SplashActivity_MembersInjector implements MembersInjector<SplashActivity> {
  private final Provider<PluginWebService> pluginServiceProvider;

  private final Provider<SharedPreferencesUtil> prefsProvider;

  private final Provider<LanguagesDao> languagesDaoProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<MobileAppSettingsProcessor> mobileAppSettingsProcessorProvider;

  private final Provider<PluginsDao> pluginsDaoProvider;

  private final Provider<CreditUnionDatabase> creditUnionDatabaseProvider;

  public SplashActivity_MembersInjector(Provider<PluginWebService> pluginServiceProvider, Provider<SharedPreferencesUtil> prefsProvider, Provider<LanguagesDao> languagesDaoProvider, Provider<Analytics> analyticsProvider, Provider<MobileAppSettingsProcessor> mobileAppSettingsProcessorProvider, Provider<PluginsDao> pluginsDaoProvider, Provider<CreditUnionDatabase> creditUnionDatabaseProvider) {
    this.pluginServiceProvider = pluginServiceProvider;
    this.prefsProvider = prefsProvider;
    this.languagesDaoProvider = languagesDaoProvider;
    this.analyticsProvider = analyticsProvider;
    this.mobileAppSettingsProcessorProvider = mobileAppSettingsProcessorProvider;
    this.pluginsDaoProvider = pluginsDaoProvider;
    this.creditUnionDatabaseProvider = creditUnionDatabaseProvider;
  }

  /**
   * Same as calling the constructor; the arguments must come in the same order as the fields they
   * fill.
   */
  public static MembersInjector<SplashActivity> create(Provider<PluginWebService> pluginServiceProvider, Provider<SharedPreferencesUtil> prefsProvider, Provider<LanguagesDao> languagesDaoProvider, Provider<Analytics> analyticsProvider, Provider<MobileAppSettingsProcessor> mobileAppSettingsProcessorProvider, Provider<PluginsDao> pluginsDaoProvider, Provider<CreditUnionDatabase> creditUnionDatabaseProvider) {
    return new SplashActivity_MembersInjector(pluginServiceProvider, prefsProvider, languagesDaoProvider, analyticsProvider, mobileAppSettingsProcessorProvider, pluginsDaoProvider, creditUnionDatabaseProvider);
  }

  @Override
  public void injectMembers(SplashActivity instance) {
    // Each provider's get runs once for every activity injected, so a provider that builds a new
    // object per call gives each activity its own instance.
    injectPluginService(instance, pluginServiceProvider.get());
    injectPrefs(instance, prefsProvider.get());
    injectLanguagesDao(instance, languagesDaoProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
    injectMobileAppSettingsProcessor(instance, mobileAppSettingsProcessorProvider.get());
    injectPluginsDao(instance, pluginsDaoProvider.get());
    injectCreditUnionDatabase(instance, creditUnionDatabaseProvider.get());
  }

  /**
   * Assigns the field directly with no check, so a null from a provider is stored as null; every
   * inject method below follows the same pattern.
   */
  public static void injectPluginService(SplashActivity instance, PluginWebService pluginService) {
    instance.pluginService = pluginService;
  }

  public static void injectPrefs(SplashActivity instance, SharedPreferencesUtil prefs) {
    instance.prefs = prefs;
  }

  public static void injectLanguagesDao(SplashActivity instance, LanguagesDao languagesDao) {
    instance.languagesDao = languagesDao;
  }

  public static void injectAnalytics(SplashActivity instance, Analytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectMobileAppSettingsProcessor(SplashActivity instance,
      MobileAppSettingsProcessor mobileAppSettingsProcessor) {
    instance.mobileAppSettingsProcessor = mobileAppSettingsProcessor;
  }

  public static void injectPluginsDao(SplashActivity instance, PluginsDao pluginsDao) {
    instance.pluginsDao = pluginsDao;
  }

  public static void injectCreditUnionDatabase(SplashActivity instance,
      CreditUnionDatabase creditUnionDatabase) {
    instance.creditUnionDatabase = creditUnionDatabase;
  }
}
