/*
 * Supplies a NewsProcessor by feeding a NewsDao, obtained from the stored provider at call time,
 * into ApplicationModule.newsProcessor.
 */
package com.obtebex.cuae.dagger;

import com.obtebex.cuae.db.creditunion.news.NewsDao;
import com.obtebex.cuae.processor.NewsProcessor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_NewsProcessorFactory implements Factory<NewsProcessor> {
  private final ApplicationModule module;

  /**
   * Queried on every get(), so the DAO is obtained only when a processor is requested, not when
   * the factory is built.
   */
  private final Provider<NewsDao> newsDaoProvider;

  public ApplicationModule_NewsProcessorFactory(
      ApplicationModule module,
      Provider<NewsDao> newsDaoProvider) {
    this.module = module;
    this.newsDaoProvider = newsDaoProvider;
  }

  /**
   * Each call gets the NewsDao, calls the module method and throws NullPointerException with the
   * fixed message if the method returned null; no instance is stored.
   */
  @Override
  public NewsProcessor get() {    return Preconditions.checkNotNull(
        module.newsProcessor(newsDaoProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ApplicationModule_NewsProcessorFactory create(
      ApplicationModule module,
      Provider<NewsDao> newsDaoProvider) {    return new ApplicationModule_NewsProcessorFactory(module, newsDaoProvider);
  }

  /** Proxies {@link ApplicationModule#newsProcessor(NewsDao)}. */
  public static NewsProcessor proxyNewsProcessor(ApplicationModule instance, NewsDao dao) {    return Preconditions.checkNotNull(
        instance.newsProcessor(dao), "Cannot return null from a non-@Nullable @Provides method");
  }
}
