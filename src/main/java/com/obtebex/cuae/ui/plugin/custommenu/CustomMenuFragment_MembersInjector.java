/*
 * Assigns CustomMenuFragment's three package-visible injected fields. injectMembers calls each
 * provider once, in the order theme processor, DAO, plugin util, and passes each value to the
 * matching static inject method. Each static method can also be called alone to set one field on
 * an existing instance.
 */
package com.obtebex.cuae.ui.plugin.custommenu;

import com.obtebex.cuae.db.creditunion.plugins.PluginsDao;
import com.obtebex.cuae.processor.ThemeProcessor;
import com.obtebex.cuae.util.PluginUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CustomMenuFragment_MembersInjector implements MembersInjector<CustomMenuFragment> {
  private final Provider<ThemeProcessor> themeProcessorProvider;

  private final Provider<PluginsDao> pluginsDaoProvider;

  private final Provider<PluginUtil> pluginUtilProvider;

  /**
   * Only the providers are stored; values are requested when injectMembers runs, not at
   * construction.
   */
  public CustomMenuFragment_MembersInjector(Provider<ThemeProcessor> themeProcessorProvider,
      Provider<PluginsDao> pluginsDaoProvider, Provider<PluginUtil> pluginUtilProvider) {
    this.themeProcessorProvider = themeProcessorProvider;
    this.pluginsDaoProvider = pluginsDaoProvider;
    this.pluginUtilProvider = pluginUtilProvider;
  }

  /**
   * Takes its arguments in the same order as the constructor and returns a new injector each call.
   */
  public static MembersInjector<CustomMenuFragment> create(
      Provider<ThemeProcessor> themeProcessorProvider, Provider<PluginsDao> pluginsDaoProvider,
      Provider<PluginUtil> pluginUtilProvider) {
    return new CustomMenuFragment_MembersInjector(themeProcessorProvider, pluginsDaoProvider,
        pluginUtilProvider);
  }

  @Override
  public void injectMembers(CustomMenuFragment instance) {
    // Each field is set from its own provider, so one provider's value has no effect on the other
    // fields.
    injectThemeProcessor(instance, themeProcessorProvider.get());
    injectPluginsDao(instance, pluginsDaoProvider.get());
    injectPluginUtil(instance, pluginUtilProvider.get());
  }

  public static void injectThemeProcessor(CustomMenuFragment instance,
      ThemeProcessor themeProcessor) {
    instance.themeProcessor = themeProcessor;
  }

  public static void injectPluginsDao(CustomMenuFragment instance, PluginsDao pluginsDao) {
    instance.pluginsDao = pluginsDao;
  }

  public static void injectPluginUtil(CustomMenuFragment instance, PluginUtil pluginUtil) {
    instance.pluginUtil = pluginUtil;
  }
}
