/*
 * Sets the injected web service field on a PluginFragmentImplDependencies holder. The stored
 * Provider is resolved with get() only inside injectMembers. The static helper can assign a
 * service directly without using the provider.
 */
package com.obtebex.cuae.ui.base;

import com.obtebex.cuae.webservice.PluginWebService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PluginFragmentImpl_PluginFragmentImplDependencies_MembersInjector implements MembersInjector<PluginFragmentImpl.PluginFragmentImplDependencies> {
  private final Provider<PluginWebService> pluginServiceProvider;

  public PluginFragmentImpl_PluginFragmentImplDependencies_MembersInjector(Provider<PluginWebService> pluginServiceProvider) {
    this.pluginServiceProvider = pluginServiceProvider;
  }

  public static MembersInjector<PluginFragmentImpl.PluginFragmentImplDependencies> create(Provider<PluginWebService> pluginServiceProvider) {
    return new PluginFragmentImpl_PluginFragmentImplDependencies_MembersInjector(pluginServiceProvider);
  }

  /**
   * Asks the provider again on each call, so whether holders share a service depends on the
   * provider's scoping.
   */
  @Override
  public void injectMembers(PluginFragmentImpl.PluginFragmentImplDependencies instance) {
    injectPluginService(instance, pluginServiceProvider.get());
  }

  public static void injectPluginService(PluginFragmentImpl.PluginFragmentImplDependencies instance,
      PluginWebService pluginService) {
    instance.pluginService = pluginService;
  }
}
