/*
 * Supplies a PluginProcessor that needs two data sources, a PluginsDao and a ConfigDao, each
 * pulled from its own provider and passed in that order to ApplicationModule.pluginProcessor. The
 * static proxy accepts both DAOs directly and applies the same null check to the module's result.
 */
package com.obtebex.cuae.dagger;

import com.obtebex.cuae.db.creditunion.config.ConfigDao;
import com.obtebex.cuae.db.creditunion.plugins.PluginsDao;
import com.obtebex.cuae.processor.PluginProcessor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_PluginProcessorFactory implements Factory<PluginProcessor> {
  private final ApplicationModule module;

  private final Provider<PluginsDao> pluginsDaoProvider;

  private final Provider<ConfigDao> configDaoProvider;

  public ApplicationModule_PluginProcessorFactory(
      ApplicationModule module,
      Provider<PluginsDao> pluginsDaoProvider,
      Provider<ConfigDao> configDaoProvider) {
    this.module = module;
    this.pluginsDaoProvider = pluginsDaoProvider;
    this.configDaoProvider = configDaoProvider;
  }

  /**
   * The order follows the module signature, with the plugins DAO first and the config DAO second,
   * and Java queries the providers in that same order.
   */
  @Override
  public PluginProcessor get() {    return Preconditions.checkNotNull(
        module.pluginProcessor(pluginsDaoProvider.get(), configDaoProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Only wraps the constructor; no provider is queried here.
   */
  public static ApplicationModule_PluginProcessorFactory create(
      ApplicationModule module,
      Provider<PluginsDao> pluginsDaoProvider,
      Provider<ConfigDao> configDaoProvider) {    return new ApplicationModule_PluginProcessorFactory(module, pluginsDaoProvider, configDaoProvider);
  }

  /** Proxies {@link ApplicationModule#pluginProcessor(PluginsDao, ConfigDao)}. */
  public static PluginProcessor proxyPluginProcessor(ApplicationModule instance, PluginsDao dao, ConfigDao configDao) {    return Preconditions.checkNotNull(
        instance.pluginProcessor(dao, configDao), "Cannot return null from a non-@Nullable @Provides method");
  }
}
