/*
 * Supplies a PluginWebService straight from ApplicationModule.pluginWebService, which takes no
 * inputs, so the module is the only state this factory keeps.
 */
package com.obtebex.cuae.dagger;

import com.obtebex.cuae.webservice.PluginWebService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_PluginWebServiceFactory implements Factory<PluginWebService> {
  private final ApplicationModule module;

  public ApplicationModule_PluginWebServiceFactory(
      ApplicationModule module) {
    this.module = module;
  }

  /**
   * Each call goes back to the module, and a null return throws NullPointerException with the
   * fixed message instead of being handed out.
   */
  @Override
  public PluginWebService get() {    return Preconditions.checkNotNull(
        module.pluginWebService(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ApplicationModule_PluginWebServiceFactory create(
      ApplicationModule module) {    return new ApplicationModule_PluginWebServiceFactory(module);
  }

  /** Proxies {@link ApplicationModule#pluginWebService()}. */
  public static PluginWebService proxyPluginWebService(ApplicationModule instance) {    return Preconditions.checkNotNull(
        instance.pluginWebService(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
