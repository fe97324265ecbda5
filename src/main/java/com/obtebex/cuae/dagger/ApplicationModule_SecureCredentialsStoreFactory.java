/*
 * Builds SecureCredentialsStore objects: get() resolves a Context from its provider, passes it to
 * ApplicationModule.secureCredentialsStore and throws a NullPointerException if the module returns
 * null. The static proxy does the same for a caller that already holds a Context.
 */
package com.obtebex.cuae.dagger;

import android.content.Context;

import com.obtebex.cuae.util.SecureCredentialsStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_SecureCredentialsStoreFactory
    implements Factory<SecureCredentialsStore> {
  private final ApplicationModule module;

  private final Provider<Context> contextProvider;

  public ApplicationModule_SecureCredentialsStoreFactory(
      ApplicationModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SecureCredentialsStore get() {
    // The Context is fetched here, on every get(), and not when the factory is built.
    return Preconditions.checkNotNull(
        module.secureCredentialsStore(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ApplicationModule_SecureCredentialsStoreFactory create(
      ApplicationModule module, Provider<Context> contextProvider) {
    return new ApplicationModule_SecureCredentialsStoreFactory(module, contextProvider);
  }

  /**
   * Skips the provider entirely; the given context goes straight to the module method.
   */
  public static SecureCredentialsStore proxySecureCredentialsStore(
      ApplicationModule instance, Context context) {
    return Preconditions.checkNotNull(
        instance.secureCredentialsStore(context),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
