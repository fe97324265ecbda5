/*
 * Builds a LinksProcessor from a LinksDao. get() resolves daoProvider, hands the DAO to
 * ApplicationModule.linksProcessor, and throws NullPointerException with the stated message if the
 * module returns null. The provider is queried on every get() call.
 */
package com.obtebex.cuae.dagger;

import com.obtebex.cuae.db.creditunion.links.LinksDao;
import com.obtebex.cuae.processor.LinksProcessor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_LinksProcessorFactory implements Factory<LinksProcessor> {
  private final ApplicationModule module;

  private final Provider<LinksDao> daoProvider;

  public ApplicationModule_LinksProcessorFactory(ApplicationModule module,
      Provider<LinksDao> daoProvider) {
    this.module = module;
    this.daoProvider = daoProvider;
  }

  @Override
  public LinksProcessor get() {
    return Preconditions.checkNotNull(
        module.linksProcessor(daoProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ApplicationModule_LinksProcessorFactory create(ApplicationModule module,
      Provider<LinksDao> daoProvider) {
    return new ApplicationModule_LinksProcessorFactory(module, daoProvider);
  }

  /**
   * Takes the DAO as a plain argument, so the processor can be built without any provider.
   */
  public static LinksProcessor proxyLinksProcessor(ApplicationModule instance, LinksDao dao) {
    return Preconditions.checkNotNull(
        instance.linksProcessor(dao), "Cannot return null from a non-@Nullable @Provides method");
  }
}
