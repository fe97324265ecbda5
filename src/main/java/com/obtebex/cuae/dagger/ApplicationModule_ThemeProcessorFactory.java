/*
 * Provides ThemeProcessor objects built over the ConfigDao. get() resolves the DAO through
 * daoProvider, hands it to ApplicationModule.themeProcessor and throws NullPointerException if the
 * module yields null.
 */
package com.obtebex.cuae.dagger;

import com.obtebex.cuae.db.creditunion.config.ConfigDao;
import com.obtebex.cuae.processor.ThemeProcessor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ThemeProcessorFactory implements Factory<ThemeProcessor> {
  private final ApplicationModule module;

  /**
   * Consulted on each get(), never in the constructor or create().
   */
  private final Provider<ConfigDao> daoProvider;

  public ApplicationModule_ThemeProcessorFactory(
      ApplicationModule module, Provider<ConfigDao> daoProvider) {
    this.module = module;
    this.daoProvider = daoProvider;
  }

  @Override
  public ThemeProcessor get() {
    return Preconditions.checkNotNull(
        module.themeProcessor(daoProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ApplicationModule_ThemeProcessorFactory create(
      ApplicationModule module, Provider<ConfigDao> daoProvider) {
    return new ApplicationModule_ThemeProcessorFactory(module, daoProvider);
  }

  /**
   * Bypasses daoProvider and uses the given dao as is; the null check on the result still applies.
   */
  public static ThemeProcessor proxyThemeProcessor(ApplicationModule instance, ConfigDao dao) {
    return Preconditions.checkNotNull(
        instance.themeProcessor(dao),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
