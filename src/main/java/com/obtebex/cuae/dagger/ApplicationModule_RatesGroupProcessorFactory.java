/*
 * Supplies a RatesGroupProcessor built by ApplicationModule.ratesGroupProcessor from a RatesDao,
 * which is drawn from the stored provider at call time.
 */
package com.obtebex.cuae.dagger;

import com.obtebex.cuae.db.creditunion.rates.RatesDao;
import com.obtebex.cuae.processor.RatesGroupProcessor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_RatesGroupProcessorFactory implements Factory<RatesGroupProcessor> {
  private final ApplicationModule module;

  /**
   * The only input to the module method; if the provider yields null, that null is passed on to
   * the module rather than checked here.
   */
  private final Provider<RatesDao> daoProvider;

  public ApplicationModule_RatesGroupProcessorFactory(
      ApplicationModule module,
      Provider<RatesDao> daoProvider) {
    this.module = module;
    this.daoProvider = daoProvider;
  }

  /**
   * Each call repeats the provider lookup and the module call, and rejects a null processor with
   * NullPointerException.
   */
  @Override
  public RatesGroupProcessor get() {    return Preconditions.checkNotNull(
        module.ratesGroupProcessor(daoProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ApplicationModule_RatesGroupProcessorFactory create(
      ApplicationModule module,
      Provider<RatesDao> daoProvider) {    return new ApplicationModule_RatesGroupProcessorFactory(module, daoProvider);
  }

  /** Proxies {@link ApplicationModule#ratesGroupProcessor(RatesDao)}. */
  public static RatesGroupProcessor proxyRatesGroupProcessor(ApplicationModule instance, RatesDao dao) {    return Preconditions.checkNotNull(
        instance.ratesGroupProcessor(dao), "Cannot return null from a non-@Nullable @Provides method");
  }
}
