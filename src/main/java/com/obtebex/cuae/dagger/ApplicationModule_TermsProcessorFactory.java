/*
 * Creates TermsProcessor objects from configuration data. get() fetches a ConfigDao from
 * configDaoProvider and passes it to ApplicationModule.termsProcessor, while proxyTermsProcessor
 * does the same with a DAO the caller gives.
 */
package com.obtebex.cuae.dagger;

import com.obtebex.cuae.db.creditunion.config.ConfigDao;
import com.obtebex.cuae.processor.TermsProcessor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_TermsProcessorFactory implements Factory<TermsProcessor> {
  private final ApplicationModule module;

  private final Provider<ConfigDao> configDaoProvider;

  public ApplicationModule_TermsProcessorFactory(
      ApplicationModule module, Provider<ConfigDao> configDaoProvider) {
    this.module = module;
    this.configDaoProvider = configDaoProvider;
  }

  @Override
  public TermsProcessor get() {
    // A null processor from the module ends here with a NullPointerException that names the
    // non-@Nullable @Provides rule.
    return Preconditions.checkNotNull(
        module.termsProcessor(configDaoProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point; it only wraps the constructor and does no resolution.
   */
  public static ApplicationModule_TermsProcessorFactory create(
      ApplicationModule module, Provider<ConfigDao> configDaoProvider) {
    return new ApplicationModule_TermsProcessorFactory(module, configDaoProvider);
  }

  public static TermsProcessor proxyTermsProcessor(ApplicationModule instance, ConfigDao configDao) {
    return Preconditions.checkNotNull(
        instance.termsProcessor(configDao),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
