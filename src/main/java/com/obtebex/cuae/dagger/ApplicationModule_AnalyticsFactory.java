/*
 * Supplies Analytics instances by gathering four dependencies, each from its own provider: the
 * Application, a SharedPreferencesUtil, an AnalyticsWebService and an AnalyticsDao. These are
 * passed to the module's analytics method. get() resolves all four on every call before the module
 * runs, while the static proxy accepts them already resolved. In both paths a null from the module
 * is turned into a NullPointerException.
 */
package com.obtebex.cuae.dagger;

import android.app.Application;

import com.obtebex.cuae.analytics.Analytics;
import com.obtebex.cuae.analytics.AnalyticsWebService;
import com.obtebex.cuae.db.analytics.AnalyticsDao;
import com.obtebex.cuae.util.SharedPreferencesUtil;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_AnalyticsFactory implements Factory<Analytics> {
  private final ApplicationModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<SharedPreferencesUtil> prefsUtilProvider;

  private final Provider<AnalyticsWebService> webServiceProvider;

  private final Provider<AnalyticsDao> analyticsDaoProvider;

  /**
   * Stores the module and the four providers without calling any of them, so building this factory
   * resolves nothing.
   */
  public ApplicationModule_AnalyticsFactory(ApplicationModule module,
      Provider<Application> applicationProvider, Provider<SharedPreferencesUtil> prefsUtilProvider,
      Provider<AnalyticsWebService> webServiceProvider,
      Provider<AnalyticsDao> analyticsDaoProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.prefsUtilProvider = prefsUtilProvider;
    this.webServiceProvider = webServiceProvider;
    this.analyticsDaoProvider = analyticsDaoProvider;
  }

  @Override
  public Analytics get() {
    // Java evaluates these arguments left to right, so the application provider is asked first and
    // the DAO provider last. If one of them throws, the later providers are not called and
    // analytics never runs.
    return Preconditions.checkNotNull(module.analytics(applicationProvider.get(), prefsUtilProvider.get(), webServiceProvider.get(), analyticsDaoProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ApplicationModule_AnalyticsFactory create(ApplicationModule module,
      Provider<Application> applicationProvider, Provider<SharedPreferencesUtil> prefsUtilProvider,
      Provider<AnalyticsWebService> webServiceProvider,
      Provider<AnalyticsDao> analyticsDaoProvider) {
    return new ApplicationModule_AnalyticsFactory(module, applicationProvider, prefsUtilProvider, webServiceProvider, analyticsDaoProvider);
  }

  public static Analytics proxyAnalytics(ApplicationModule instance, Application application,
      SharedPreferencesUtil prefsUtil, AnalyticsWebService webService, AnalyticsDao analyticsDao) {
    return Preconditions.checkNotNull(instance.analytics(application, prefsUtil, webService, analyticsDao), "Cannot return null from a non-@Nullable @Provides method");
  }
}
