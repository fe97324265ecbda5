/*
 * Supplies a PluginUtil from ApplicationModule.pluginUtil by combining an Analytics instance with
 * a PluginsDao, both taken from providers at the moment get() is called. A null from the module
 * raises NullPointerException with the fixed message rather than being returned.
 */
package com.obtebex.cuae.dagger;

import com.obtebex.cuae.analytics.Analytics;
import com.obtebex.cuae.db.creditunion.plugins.PluginsDao;
import com.obtebex.cuae.util.PluginUtil;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_PluginUtilFactory implements Factory<PluginUtil> {
  private final ApplicationModule module;

  /**
   * First argument to the module method, so it is queried before the plugins DAO provider on each
   * get().
   */
  private final Provider<Analytics> analyticsProvider;

  private final Provider<PluginsDao> pluginsDaoProvider;

  public ApplicationModule_PluginUtilFactory(
      ApplicationModule module,
      Provider<Analytics> analyticsProvider,
      Provider<PluginsDao> pluginsDaoProvider) {
    this.module = module;
    this.analyticsProvider = analyticsProvider;
    this.pluginsDaoProvider = pluginsDaoProvider;
  }

  /**
   * Nothing is cached, so two calls invoke the module method twice and query both providers twice.
   */
  @Override
  public PluginUtil get() {    return Preconditions.checkNotNull(
        module.pluginUtil(analyticsProvider.get(), pluginsDaoProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Equivalent to calling the constructor.
   */
  public static ApplicationModule_PluginUtilFactory create(
      ApplicationModule module,
      Provider<Analytics> analyticsProvider,
      Provider<PluginsDao> pluginsDaoProvider) {    return new ApplicationModule_PluginUtilFactory(module, analyticsProvider, pluginsDaoProvider);
  }

  /** Proxies {@link ApplicationModule#pluginUtil(Analytics, PluginsDao)}. */
  public static PluginUtil proxyPluginUtil(ApplicationModule instance, Analytics analytics, PluginsDao pluginsDao) {    return Preconditions.checkNotNull(
        instance.pluginUtil(analytics, pluginsDao), "Cannot return null from a non-@Nullable @Provides method");
  }
}
