/*
 * Supplies a MobileBankingProcessor built by ApplicationModule.mobileBankingProcessor from a
 * ConfigDao drawn from the stored provider. Construction only stores references, and neither the
 * provider nor the module is touched until get() runs.
 */
package com.obtebex.cuae.dagger;

import com.obtebex.cuae.db.creditunion.config.ConfigDao;
import com.obtebex.cuae.processor.MobileBankingProcessor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_MobileBankingProcessorFactory implements Factory<MobileBankingProcessor> {
  private final ApplicationModule module;

  private final Provider<ConfigDao> daoProvider;

  public ApplicationModule_MobileBankingProcessorFactory(
      ApplicationModule module,
      Provider<ConfigDao> daoProvider) {
    this.module = module;
    this.daoProvider = daoProvider;
  }

  /**
   * Each call re-queries the ConfigDao provider and re-invokes the module method, so whether
   * callers share one processor depends on those, not on this class. A null return throws
   * NullPointerException with the fixed message.
   */
  @Override
  public MobileBankingProcessor get() {    return Preconditions.checkNotNull(
        module.mobileBankingProcessor(daoProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ApplicationModule_MobileBankingProcessorFactory create(
      ApplicationModule module,
      Provider<ConfigDao> daoProvider) {    return new ApplicationModule_MobileBankingProcessorFactory(module, daoProvider);
  }

  /** Proxies {@link ApplicationModule#mobileBankingProcessor(ConfigDao)}. */
  public static MobileBankingProcessor proxyMobileBankingProcessor(ApplicationModule instance, ConfigDao dao) {    return Preconditions.checkNotNull(
        instance.mobileBankingProcessor(dao), "Cannot return null from a non-@Nullable @Provides method");
  }
}
