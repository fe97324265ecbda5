/*
 * Provides SecurityConfigProcessor objects built from a ConfigDao. The factory holds the module
 * and a ConfigDao provider, and get() pulls a DAO and hands it to
 * ApplicationModule.securityConfigProcessor. A null result makes Preconditions.checkNotNull throw
 * NullPointerException with the message shown, so null never enters the graph.
 */
package com.obtebex.cuae.dagger;

import com.obtebex.cuae.db.creditunion.config.ConfigDao;
import com.obtebex.cuae.processor.SecurityConfigProcessor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_SecurityConfigProcessorFactory
    implements Factory<SecurityConfigProcessor> {
  private final ApplicationModule module;

  private final Provider<ConfigDao> configDaoProvider;

  public ApplicationModule_SecurityConfigProcessorFactory(
      ApplicationModule module, Provider<ConfigDao> configDaoProvider) {
    this.module = module;
    this.configDaoProvider = configDaoProvider;
  }

  @Override
  public SecurityConfigProcessor get() {
    // configDaoProvider.get() runs before the module call, so a failure while creating the DAO
    // surfaces here.
    return Preconditions.checkNotNull(
        module.securityConfigProcessor(configDaoProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ApplicationModule_SecurityConfigProcessorFactory create(
      ApplicationModule module, Provider<ConfigDao> configDaoProvider) {
    return new ApplicationModule_SecurityConfigProcessorFactory(module, configDaoProvider);
  }

  public static SecurityConfigProcessor proxySecurityConfigProcessor(
      ApplicationModule instance, ConfigDao configDao) {
    return Preconditions.checkNotNull(
        instance.securityConfigProcessor(configDao),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
