/*
 * Supplies Android SharedPreferences through ApplicationModule.sharedPreferences, fed by a Context
 * from contextProvider. get() and the static proxy both wrap the module call in a null check that
 * throws NullPointerException with the message shown.
 */
package com.obtebex.cuae.dagger;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_SharedPreferencesFactory
    implements Factory<SharedPreferences> {
  private final ApplicationModule module;

  private final Provider<Context> contextProvider;

  public ApplicationModule_SharedPreferencesFactory(
      ApplicationModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPreferences get() {
    // The Context is resolved at call time, so the provider has to be able to supply one whenever
    // SharedPreferences is requested.
    return Preconditions.checkNotNull(
        module.sharedPreferences(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Equivalent to the public constructor; both only store the module and provider without calling
   * either.
   */
  public static ApplicationModule_SharedPreferencesFactory create(
      ApplicationModule module, Provider<Context> contextProvider) {
    return new ApplicationModule_SharedPreferencesFactory(module, contextProvider);
  }

  public static SharedPreferences proxySharedPreferences(
      ApplicationModule instance, Context context) {
    return Preconditions.checkNotNull(
        instance.sharedPreferences(context),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
