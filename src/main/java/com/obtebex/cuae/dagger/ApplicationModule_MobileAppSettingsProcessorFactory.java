/*
 * Supplies a MobileAppSettingsProcessor by passing a ConfigDao and a SharedPreferencesUtil, each
 * taken from its own provider, to ApplicationModule.mobileAppSettingsProcessor. The static proxy
 * method makes the same call with instances the caller already holds and skips the providers. Both
 * paths turn a null result from the module into a NullPointerException.
 */
package com.obtebex.cuae.dagger;

import com.obtebex.cuae.db.creditunion.config.ConfigDao;
import com.obtebex.cuae.processor.MobileAppSettingsProcessor;
import com.obtebex.cuae.util.SharedPreferencesUtil;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_MobileAppSettingsProcessorFactory implements Factory<MobileAppSettingsProcessor> {
  private final ApplicationModule module;

  private final Provider<ConfigDao> daoProvider;

  /**
   * Read only inside get(), not at construction.
   */
  private final Provider<SharedPreferencesUtil> prefsProvider;

  public ApplicationModule_MobileAppSettingsProcessorFactory(
      ApplicationModule module,
      Provider<ConfigDao> daoProvider,
      Provider<SharedPreferencesUtil> prefsProvider) {
    this.module = module;
    this.daoProvider = daoProvider;
    this.prefsProvider = prefsProvider;
  }

  /**
   * Java evaluates arguments left to right, so the ConfigDao provider is queried before the
   * preferences provider on every call, and no result is kept between calls.
   */
  @Override
  public MobileAppSettingsProcessor get() {    return Preconditions.checkNotNull(
        module.mobileAppSettingsProcessor(daoProvider.get(), prefsProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ApplicationModule_MobileAppSettingsProcessorFactory create(
      ApplicationModule module,
      Provider<ConfigDao> daoProvider,
      Provider<SharedPreferencesUtil> prefsProvider) {    return new ApplicationModule_MobileAppSettingsProcessorFactory(module, daoProvider, prefsProvider);
  }

  /** Proxies {@link ApplicationModule#mobileAppSettingsProcessor(ConfigDao, SharedPreferencesUtil)}. */
  public static MobileAppSettingsProcessor proxyMobileAppSettingsProcessor(ApplicationModule instance, ConfigDao dao, SharedPreferencesUtil prefsUtil) {    return Preconditions.checkNotNull(
        instance.mobileAppSettingsProcessor(dao, prefsUtil), "Cannot return null from a non-@Nullable @Provides method");
  }
}
