/*
 * Supplies AnalyticsDao instances by taking an AnalyticsDatabase from dbProvider and passing it to
 * the module's analyticsDao method. The constructor only stores its two references, so the
 * database is first requested when get() runs.
 */
package com.obtebex.cuae.dagger;

import com.obtebex.cuae.db.analytics.AnalyticsDao;
import com.obtebex.cuae.db.analytics.AnalyticsDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_AnalyticsDaoFactory implements Factory<AnalyticsDao> {
  private final ApplicationModule module;

  private final Provider<AnalyticsDatabase> dbProvider;

  public ApplicationModule_AnalyticsDaoFactory(ApplicationModule module,
      Provider<AnalyticsDatabase> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public AnalyticsDao get() {
    // The provider is queried before the module method runs, and a null return from the module
    // becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(module.analyticsDao(dbProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ApplicationModule_AnalyticsDaoFactory create(ApplicationModule module,
      Provider<AnalyticsDatabase> dbProvider) {
    return new ApplicationModule_AnalyticsDaoFactory(module, dbProvider);
  }

  public static AnalyticsDao proxyAnalyticsDao(ApplicationModule instance,
      AnalyticsDatabase db) {
    return Preconditions.checkNotNull(instance.analyticsDao(db), "Cannot return null from a non-@Nullable @Provides method");
  }
}
