/*
 * Supplies ThemeSettingsProcessor objects. get() resolves a ConfigDao from configDaoProvider,
 * passes it to ApplicationModule.themeSettingsProcesssor and rejects a null result with
 * NullPointerException. Renaming the module method means changing both get() and
 * proxyThemeSettingsProcesssor, since each calls it by that exact name.
 */
package com.obtebex.cuae.dagger;

import com.obtebex.cuae.db.creditunion.config.ConfigDao;
import com.obtebex.cuae.processor.ThemeSettingsProcessor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ThemeSettingsProcesssorFactory
    implements Factory<ThemeSettingsProcessor> {
  private final ApplicationModule module;

  private final Provider<ConfigDao> configDaoProvider;

  public ApplicationModule_ThemeSettingsProcesssorFactory(
      ApplicationModule module, Provider<ConfigDao> configDaoProvider) {
    this.module = module;
    this.configDaoProvider = configDaoProvider;
  }

  @Override
  public ThemeSettingsProcessor get() {
    // The provider is queried on every call, so each processor gets whatever ConfigDao the
    // provider returns at that moment.
    return Preconditions.checkNotNull(
        module.themeSettingsProcesssor(configDaoProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ApplicationModule_ThemeSettingsProcesssorFactory create(
      ApplicationModule module, Provider<ConfigDao> configDaoProvider) {
    return new ApplicationModule_ThemeSettingsProcesssorFactory(module, configDaoProvider);
  }

  public static ThemeSettingsProcessor proxyThemeSettingsProcesssor(
      ApplicationModule instance, ConfigDao configDao) {
    return Preconditions.checkNotNull(
        instance.themeSettingsProcesssor(configDao),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
