/*
 * Populates the five injectable fields of a MenuListFragment from Providers passed in at
 * construction. Each injectMembers call fetches a value from every Provider and assigns it to the
 * matching default-access field. The order is pluginUtil, prefs, themeProcessor, the security
 * config processor, then the plugins DAO. Each static inject method writes one field on its own.
 */
package com.obtebex.cuae.ui.menu;

import com.obtebex.cuae.db.creditunion.plugins.PluginsDao;
import com.obtebex.cuae.processor.SecurityConfigProcessor;
import com.obtebex.cuae.processor.ThemeProcessor;
import com.obtebex.cuae.util.PluginUtil;
import com.obtebex.cuae.util.SharedPreferencesUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MenuListFragment_MembersInjector implements MembersInjector<MenuListFragment> {
  private final Provider<PluginUtil> pluginUtilProvider;

  private final Provider<SharedPreferencesUtil> prefsProvider;

  private final Provider<ThemeProcessor> themeProcessorProvider;

  private final Provider<SecurityConfigProcessor> mSecurityConfigProcessorProvider;

  private final Provider<PluginsDao> pluginsDaoProvider;

  /**
   * Only the Providers are kept; nothing is resolved until injectMembers runs.
   */
  public MenuListFragment_MembersInjector(Provider<PluginUtil> pluginUtilProvider,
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
   * Static factory equivalent to calling the constructor.
   */
  public static MembersInjector<MenuListFragment> create(Provider<PluginUtil> pluginUtilProvider,
      Provider<SharedPreferencesUtil> prefsProvider, Provider<ThemeProcessor> themeProcessorProvider,
      Provider<SecurityConfigProcessor> mSecurityConfigProcessorProvider,
      Provider<PluginsDao> pluginsDaoProvider) {
    return new MenuListFragment_MembersInjector(pluginUtilProvider, prefsProvider, themeProcessorProvider, mSecurityConfigProcessorProvider, pluginsDaoProvider);
  }

  @Override
  public void injectMembers(MenuListFragment instance) {
    injectPluginUtil(instance, pluginUtilProvider.get());
    injectPrefs(instance, prefsProvider.get());
    injectThemeProcessor(instance, themeProcessorProvider.get());
    injectMSecurityConfigProcessor(instance, mSecurityConfigProcessorProvider.get());
    injectPluginsDao(instance, pluginsDaoProvider.get());
  }

  /**
   * These are direct field writes that compile only within this package, because the fields lack
   * an access modifier. A null value is stored as it is.
   */
  public static void injectPluginUtil(MenuListFragment instance, PluginUtil pluginUtil) {
    instance.pluginUtil = pluginUtil;
  }

  public static void injectPrefs(MenuListFragment instance, SharedPreferencesUtil prefs) {
    instance.prefs = prefs;
  }

  public static void injectThemeProcessor(MenuListFragment instance, ThemeProcessor themeProcessor) {
    instance.themeProcessor = themeProcessor;
  }

  public static void injectMSecurityConfigProcessor(MenuListFragment instance,
      SecurityConfigProcessor mSecurityConfigProcessor) {
    instance.mSecurityConfigProcessor = mSecurityConfigProcessor;
  }

  public static void injectPluginsDao(MenuListFragment instance, PluginsDao pluginsDao) {
    instance.pluginsDao = pluginsDao;
  }
}
