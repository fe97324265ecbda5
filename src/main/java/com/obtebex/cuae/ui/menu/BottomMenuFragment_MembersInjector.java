/*
 * Fills the injectable fields of a BottomMenuFragment from five Providers supplied at
 * construction. injectMembers asks each Provider for a value on every call and writes it straight
 * into the matching package-visible field. The order is pluginUtil, prefs, themeProcessor, the
 * security config processor, then the plugins DAO. The static inject methods let a caller set one
 * field alone.
 */
package com.obtebex.cuae.ui.menu;

import com.obtebex.cuae.db.creditunion.plugins.PluginsDao;
import com.obtebex.cuae.processor.SecurityConfigProcessor;
import com.obtebex.cuae.processor.ThemeProcessor;
import com.obtebex.cuae.util.PluginUtil;
import com.obtebex.cuae.util.SharedPreferencesUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BottomMenuFragment_MembersInjector implements MembersInjector<BottomMenuFragment> {
  private final Provider<PluginUtil> pluginUtilProvider;

  private final Provider<SharedPreferencesUtil> prefsProvider;

  private final Provider<ThemeProcessor> themeProcessorProvider;

  private final Provider<SecurityConfigProcessor> mSecurityConfigProcessorProvider;

  private final Provider<PluginsDao> pluginsDaoProvider;

  /**
   * The Providers are stored, not called, so no dependency is resolved until injectMembers runs.
   */
  public BottomMenuFragment_MembersInjector(Provider<PluginUtil> pluginUtilProvider,
      Provider<SharedPreferencesUtil> prefsProvider, Provider<ThemeProcessor> themeProcessorProvider,
      Provider<SecurityConfigProcessor> mSecurityConfigProcessorProvider,
      Provider<PluginsDao> pluginsDaoProvider) {
    this.pluginUtilProvider = pluginUtilProvider;
    this.prefsProvider = prefsProvider;
    this.themeProcessorProvider = themeProcessorProvider;
    this.mSecurityConfigProcessorProvider = mSecurityConfigProcessorProvider;
    this.pluginsDaoProvider = pluginsDaoProvider;
  }

  /**
   * Static factory with the same effect as the constructor.
   */
  public static MembersInjector<BottomMenuFragment> create(
      Provider<PluginUtil> pluginUtilProvider, Provider<SharedPreferencesUtil> prefsProvider,
      Provider<ThemeProcessor> themeProcessorProvider,
      Provider<SecurityConfigProcessor> mSecurityConfigProcessorProvider,
      Provider<PluginsDao> pluginsDaoProvider) {
    return new BottomMenuFragment_MembersInjector(pluginUtilProvider, prefsProvider, themeProcessorProvider, mSecurityConfigProcessorProvider, pluginsDaoProvider);
  }

  @Override
  public void injectMembers(BottomMenuFragment instance) {
    injectPluginUtil(instance, pluginUtilProvider.get());
    injectPrefs(instance, prefsProvider.get());
    injectThemeProcessor(instance, themeProcessorProvider.get());
    injectMSecurityConfigProcessor(instance, mSecurityConfigProcessorProvider.get());
    injectPluginsDao(instance, pluginsDaoProvider.get());
  }

  /**
   * These are plain field writes with no null check. They compile only inside
   * com.obtebex.cuae.ui.menu, because the fragment's fields have default access.
   */
  public static void injectPluginUtil(BottomMenuFragment instance, PluginUtil pluginUtil) {
    instance.pluginUtil = pluginUtil;
  }

  public static void injectPrefs(BottomMenuFragment instance, SharedPreferencesUtil prefs) {
    instance.prefs = prefs;
  }

  public static void injectThemeProcessor(BottomMenuFragment instance,
      ThemeProcessor themeProcessor) {
    instance.themeProcessor = themeProcessor;
  }

  public static void injectMSecurityConfigProcessor(BottomMenuFragment instance,
      SecurityConfigProcessor mSecurityConfigProcessor) {
    instance.mSecurityConfigProcessor = mSecurityConfigProcessor;
  }

  public static void injectPluginsDao(BottomMenuFragment instance, PluginsDao pluginsDao) {
    instance.pluginsDao = pluginsDao;
  }
}
