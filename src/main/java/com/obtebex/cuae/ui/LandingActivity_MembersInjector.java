/*
 * Copies dependencies from Dagger providers into a LandingActivity's fields. The constructor and
 * create only hold the eleven providers, and no dependency is fetched until injectMembers. That
 * method calls get on each provider and assigns the results in a fixed order, starting with the
 * two fields that BaseSlidingMenuActivity_MembersInjector sets for the parent class. Each static
 * inject method assigns one field, so injectors for subclasses can reuse them the way this one
 * reuses the parent's.
 */
package com.obtebex.cuae.ui;

import com.obtebex.cuae.analytics.Analytics;
import com.obtebex.cuae.db.creditunion.languages.LanguagesDao;
import com.obtebex.cuae.db.creditunion.messages.MessagesDao;
import com.obtebex.cuae.processor.PluginProcessor;
import com.obtebex.cuae.processor.RDCProcessor;
import com.obtebex.cuae.processor.SecurityConfigProcessor;
import com.obtebex.cuae.processor.ThemeProcessor;
import com.obtebex.cuae.processor.ThemeSettingsProcessor;
import com.obtebex.cuae.ui.base.BaseSlidingMenuActivity_MembersInjector;
import com.obtebex.cuae.util.PluginUtil;
import com.obtebex.cuae.util.SharedPreferencesUtil;
import com.obtebex.cuae.webservice.PluginWebService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LandingActivity_MembersInjector implements MembersInjector<LandingActivity> {
  /**
   * Provider fields are final and are read on every injectMembers call, so injecting again asks
   * the providers again rather than reusing earlier objects.
   */
  private final Provider<ThemeProcessor> themeProcessorProvider;

  private final Provider<ThemeSettingsProcessor> themeSettingsProcessorProvider;

  private final Provider<PluginProcessor> pluginProcessorProvider;

  private final Provider<RDCProcessor> rdcProcessorProvider;

  private final Provider<PluginUtil> pluginUtilProvider;

  /**
   * This one provider serves two LandingActivity fields, pluginWebService and pluginService;
   * injectMembers calls get on it twice, so whether both fields share an object depends on the
   * provider's scope.
   */
  private final Provider<PluginWebService> pluginServiceAndPluginWebServiceProvider;

  private final Provider<SharedPreferencesUtil> prefsProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<SecurityConfigProcessor> mSecurityConfigProcessorProvider;

  private final Provider<LanguagesDao> languagesDaoProvider;

  private final Provider<MessagesDao> messagesDaoProvider;

  /**
   * Parameters are stored as given, without null checks; a null provider only fails later, when
   * injectMembers calls get on it.
   */
  public LandingActivity_MembersInjector(
      Provider<ThemeProcessor> themeProcessorProvider,
      Provider<ThemeSettingsProcessor> themeSettingsProcessorProvider,
      Provider<PluginProcessor> pluginProcessorProvider,
      Provider<RDCProcessor> rdcProcessorProvider,
      Provider<PluginUtil> pluginUtilProvider,
      Provider<PluginWebService> pluginServiceAndPluginWebServiceProvider,
      Provider<SharedPreferencesUtil> prefsProvider,
      Provider<Analytics> analyticsProvider,
      Provider<SecurityConfigProcessor> mSecurityConfigProcessorProvider,
      Provider<LanguagesDao> languagesDaoProvider,
      Provider<MessagesDao> messagesDaoProvider) {
    this.themeProcessorProvider = themeProcessorProvider;
    this.themeSettingsProcessorProvider = themeSettingsProcessorProvider;
    this.pluginProcessorProvider = pluginProcessorProvider;
    this.rdcProcessorProvider = rdcProcessorProvider;
    this.pluginUtilProvider = pluginUtilProvider;
    this.pluginServiceAndPluginWebServiceProvider = pluginServiceAndPluginWebServiceProvider;
    this.prefsProvider = prefsProvider;
    this.analyticsProvider = analyticsProvider;
    this.mSecurityConfigProcessorProvider = mSecurityConfigProcessorProvider;
    this.languagesDaoProvider = languagesDaoProvider;
    this.messagesDaoProvider = messagesDaoProvider;
  }

  /**
   * Returns the interface type, so callers depend only on MembersInjector; it adds nothing beyond
   * calling the constructor with the same parameter order.
   */
  public static MembersInjector<LandingActivity> create(
      Provider<ThemeProcessor> themeProcessorProvider,
      Provider<ThemeSettingsProcessor> themeSettingsProcessorProvider,
      Provider<PluginProcessor> pluginProcessorProvider,
      Provider<RDCProcessor> rdcProcessorProvider,
      Provider<PluginUtil> pluginUtilProvider,
      Provider<PluginWebService> pluginServiceAndPluginWebServiceProvider,
      Provider<SharedPreferencesUtil> prefsProvider,
      Provider<Analytics> analyticsProvider,
      Provider<SecurityConfigProcessor> mSecurityConfigProcessorProvider,
      Provider<LanguagesDao> languagesDaoProvider,
      Provider<MessagesDao> messagesDaoProvider) {
    return new LandingActivity_MembersInjector(
        themeProcessorProvider, 
        themeSettingsProcessorProvider, 
        pluginProcessorProvider, 
        rdcProcessorProvider, 
        pluginUtilProvider, 
        pluginServiceAndPluginWebServiceProvider, 
        prefsProvider, 
        analyticsProvider, 
        mSecurityConfigProcessorProvider, 
        languagesDaoProvider, 
        messagesDaoProvider);
  }

  /**
   * Parent-class fields are filled first and then LandingActivity's own, so every field has been
   * assigned from its provider by the time this method returns.
   */
  @Override
  public void injectMembers(LandingActivity instance) {
    // The theme fields belong to the parent class, so they are set through that class's injector
    // instead of here.
    BaseSlidingMenuActivity_MembersInjector.injectThemeProcessor(
        instance, themeProcessorProvider.get());
    BaseSlidingMenuActivity_MembersInjector.injectThemeSettingsProcessor(
        instance, themeSettingsProcessorProvider.get());
    injectPluginProcessor(instance, pluginProcessorProvider.get());
    injectRdcProcessor(instance, rdcProcessorProvider.get());
    injectPluginUtil(instance, pluginUtilProvider.get());
    // The shared plugin web service provider is asked here and again for injectPluginService
    // further down.
    injectPluginWebService(instance, pluginServiceAndPluginWebServiceProvider.get());
    injectPrefs(instance, prefsProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
    injectPluginService(instance, pluginServiceAndPluginWebServiceProvider.get());
    injectMSecurityConfigProcessor(instance, mSecurityConfigProcessorProvider.get());
    injectLanguagesDao(instance, languagesDaoProvider.get());
    injectMessagesDao(instance, messagesDaoProvider.get());
  }

  /**
   * Each static inject method writes straight to a LandingActivity field, which this class can
   * reach because both are in the same package; making a target field private would stop this from
   * compiling.
   */
  public static void injectPluginProcessor(LandingActivity instance,
      PluginProcessor pluginProcessor) {
    instance.pluginProcessor = pluginProcessor;
  }

  public static void injectRdcProcessor(LandingActivity instance, RDCProcessor rdcProcessor) {
    instance.rdcProcessor = rdcProcessor;
  }

  public static void injectPluginUtil(LandingActivity instance, PluginUtil pluginUtil) {
    instance.pluginUtil = pluginUtil;
  }

  public static void injectPluginWebService(LandingActivity instance,
      PluginWebService pluginWebService) {
    instance.pluginWebService = pluginWebService;
  }

  public static void injectPrefs(LandingActivity instance, SharedPreferencesUtil prefs) {
    instance.prefs = prefs;
  }

  public static void injectAnalytics(LandingActivity instance, Analytics analytics) {
    instance.analytics = analytics;
  }

  /**
   * Sets the pluginService field, which is separate from pluginWebService although both take a
   * PluginWebService.
   */
  public static void injectPluginService(LandingActivity instance, PluginWebService pluginService) {
    instance.pluginService = pluginService;
  }

  public static void injectMSecurityConfigProcessor(LandingActivity instance,
      SecurityConfigProcessor mSecurityConfigProcessor) {
    instance.mSecurityConfigProcessor = mSecurityConfigProcessor;
  }

  public static void injectLanguagesDao(LandingActivity instance, LanguagesDao languagesDao) {
    instance.languagesDao = languagesDao;
  }

  public static void injectMessagesDao(LandingActivity instance, MessagesDao messagesDao) {
    instance.messagesDao = messagesDao;
  }
}
