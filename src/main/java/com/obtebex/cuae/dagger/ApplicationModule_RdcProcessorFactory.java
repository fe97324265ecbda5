/*
 * Supplies an RDCProcessor from ApplicationModule.rdcProcessor, which takes the Android
 * Application and an RdcDao, both pulled from providers when get() is called. The static proxy
 * passes an application context and DAO that the caller supplies. Either path throws
 * NullPointerException with the fixed message if the module returns null.
 */
package com.obtebex.cuae.dagger;

import android.app.Application;

import com.obtebex.cuae.db.creditunion.rdc.RdcDao;
import com.obtebex.cuae.processor.RDCProcessor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_RdcProcessorFactory implements Factory<RDCProcessor> {
  private final ApplicationModule module;

  /**
   * Its value is the first argument to the module method, so it is queried before the DAO
   * provider.
   */
  private final Provider<Application> applicationProvider;

  private final Provider<RdcDao> rdcDaoProvider;

  public ApplicationModule_RdcProcessorFactory(
      ApplicationModule module,
      Provider<Application> applicationProvider,
      Provider<RdcDao> rdcDaoProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.rdcDaoProvider = rdcDaoProvider;
  }

  /**
   * No result is stored, so each call repeats both lookups and the module call.
   */
  @Override
  public RDCProcessor get() {    return Preconditions.checkNotNull(
        module.rdcProcessor(applicationProvider.get(), rdcDaoProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ApplicationModule_RdcProcessorFactory create(
      ApplicationModule module,
      Provider<Application> applicationProvider,
      Provider<RdcDao> rdcDaoProvider) {    return new ApplicationModule_RdcProcessorFactory(module, applicationProvider, rdcDaoProvider);
  }

  /** Proxies {@link ApplicationModule#rdcProcessor(Application, RdcDao)}. */
  public static RDCProcessor proxyRdcProcessor(ApplicationModule instance, Application applicationContext, RdcDao dao) {    return Preconditions.checkNotNull(
        instance.rdcProcessor(applicationContext, dao), "Cannot return null from a non-@Nullable @Provides method");
  }
}
