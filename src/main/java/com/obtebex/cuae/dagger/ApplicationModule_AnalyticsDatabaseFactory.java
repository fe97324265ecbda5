/*
 * Supplies AnalyticsDatabase instances from the module's analyticsDatabase method, given a
 * Context. get() and the static proxy differ only in where the Context comes from: get() uses the
 * stored provider and the proxy uses the caller's argument.
 */
package com.obtebex.cuae.dagger;

import android.content.Context;

import com.obtebex.cuae.db.analytics.AnalyticsDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_AnalyticsDatabaseFactory implements Factory<AnalyticsDatabase> {
  private final ApplicationModule module;

  private final Provider<Context> contextProvider;

  public ApplicationModule_AnalyticsDatabaseFactory(ApplicationModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public AnalyticsDatabase get() {
    // Nothing is cached here: each call asks the provider for a Context, calls the module again,
    // then rejects a null result via checkNotNull.
    return Preconditions.checkNotNull(module.analyticsDatabase(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ApplicationModule_AnalyticsDatabaseFactory create(ApplicationModule module,
      Provider<Context> contextProvider) {
    return new ApplicationModule_AnalyticsDatabaseFactory(module, contextProvider);
  }

  public static AnalyticsDatabase proxyAnalyticsDatabase(ApplicationModule instance, Context context) {
    return Preconditions.checkNotNull(instance.analyticsDatabase(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
