/*
 * Supplies a SharedPreferencesUtil by wrapping the Android SharedPreferences from its provider
 * through ApplicationModule.preferencesUtil, keeping only the module and that provider as state.
 */
package com.obtebex.cuae.dagger;

import android.content.SharedPreferences;

import com.obtebex.cuae.util.SharedPreferencesUtil;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_PreferencesUtilFactory implements Factory<SharedPreferencesUtil> {
  private final ApplicationModule module;

  /**
   * Asked for the SharedPreferences each time get() runs, not when the factory is constructed.
   */
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public ApplicationModule_PreferencesUtilFactory(
      ApplicationModule module,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.module = module;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  /**
   * The provider is queried first, the module called second and the null check applied last. A
   * null util from the module throws NullPointerException with the fixed message, while a null
   * SharedPreferences is passed on to the module unchecked.
   */
  @Override
  public SharedPreferencesUtil get() {    return Preconditions.checkNotNull(
        module.preferencesUtil(sharedPreferencesProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ApplicationModule_PreferencesUtilFactory create(
      ApplicationModule module,
      Provider<SharedPreferences> sharedPreferencesProvider) {    return new ApplicationModule_PreferencesUtilFactory(module, sharedPreferencesProvider);
  }

  /** Proxies {@link ApplicationModule#preferencesUtil(SharedPreferences)}. */
  public static SharedPreferencesUtil proxyPreferencesUtil(ApplicationModule instance, SharedPreferences sharedPreferences) {    return Preconditions.checkNotNull(
        instance.preferencesUtil(sharedPreferences), "Cannot return null from a non-@Nullable @Provides method");
  }
}
