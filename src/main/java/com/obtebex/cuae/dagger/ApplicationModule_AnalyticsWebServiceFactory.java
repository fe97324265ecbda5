/*
 * Supplies AnalyticsWebService instances from the module's no-argument analyticsWebService method,
 * throwing a NullPointerException if it returns null. With no providers, the module reference is
 * this factory's only state.
 */
package com.obtebex.cuae.dagger;

import com.obtebex.cuae.analytics.AnalyticsWebService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_AnalyticsWebServiceFactory implements Factory<AnalyticsWebService> {
  private final ApplicationModule module;

  public ApplicationModule_AnalyticsWebServiceFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public AnalyticsWebService get() {
    return Preconditions.checkNotNull(module.analyticsWebService(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ApplicationModule_AnalyticsWebServiceFactory create(ApplicationModule module) {
    return new ApplicationModule_AnalyticsWebServiceFactory(module);
  }

  /**
   * Calls the module directly, for callers that hold a module but no factory; null handling
   * matches get().
   */
  public static AnalyticsWebService proxyAnalyticsWebService(ApplicationModule instance) {
    return Preconditions.checkNotNull(instance.analyticsWebService(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
