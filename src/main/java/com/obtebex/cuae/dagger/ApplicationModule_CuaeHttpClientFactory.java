/*
 * Supplies CuaeHttpClient instances by passing a Context from contextProvider to the module's
 * cuaeHttpClient method. Each get() resolves the Context and calls the module afresh, and this
 * factory holds no client of its own.
 */
package com.obtebex.cuae.dagger;

import android.content.Context;

import com.obtebex.cuae.async.CuaeHttpClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_CuaeHttpClientFactory implements Factory<CuaeHttpClient> {
  private final ApplicationModule module;

  private final Provider<Context> contextProvider;

  public ApplicationModule_CuaeHttpClientFactory(ApplicationModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public CuaeHttpClient get() {
    // If cuaeHttpClient returns null, checkNotNull throws a NullPointerException with this message
    // instead of handing null on.
    return Preconditions.checkNotNull(module.cuaeHttpClient(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ApplicationModule_CuaeHttpClientFactory create(ApplicationModule module,
      Provider<Context> contextProvider) {
    return new ApplicationModule_CuaeHttpClientFactory(module, contextProvider);
  }

  public static CuaeHttpClient proxyCuaeHttpClient(ApplicationModule instance, Context context) {
    return Preconditions.checkNotNull(instance.cuaeHttpClient(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
