/*
 * Supplies the analytics Tracker returned by ApplicationModule.provideAnalyticsTracker, a method
 * with no inputs, so only the module reference is kept.
 */
package com.obtebex.cuae.dagger;

import com.google.android.gms.analytics.Tracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideAnalyticsTrackerFactory implements Factory<Tracker> {
  /**
   * Needed by every get(); final, so never replaced after construction.
   */
  private final ApplicationModule module;

  public ApplicationModule_ProvideAnalyticsTrackerFactory(ApplicationModule module) {
    this.module = module;
  }

  /**
   * No caching here: each call re-invokes the module, and a null Tracker triggers
   * NullPointerException with the fixed message.
   */
  @Override
  public Tracker get() {    return Preconditions.checkNotNull(
        module.provideAnalyticsTracker(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ApplicationModule_ProvideAnalyticsTrackerFactory create(ApplicationModule module) {    return new ApplicationModule_ProvideAnalyticsTrackerFactory(module);
  }

  /** Proxies {@link ApplicationModule#provideAnalyticsTracker()}. */
  public static Tracker proxyProvideAnalyticsTracker(ApplicationModule instance) {    return Preconditions.checkNotNull(
        instance.provideAnalyticsTracker(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
