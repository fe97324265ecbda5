/*
 * Supplies AdvertisementsProcessor instances by fetching an AdvertisementsDao from its provider
 * and passing it to the module's advertisementsProcessor method, failing on a null result. get()
 * repeats that lookup and module call every time it runs, so whether callers share one processor
 * depends on the module method and on whatever wraps this factory.
 */
package com.obtebex.cuae.dagger;

import com.obtebex.cuae.db.creditunion.advertisements.AdvertisementsDao;
import com.obtebex.cuae.processor.AdvertisementsProcessor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_AdvertisementsProcessorFactory implements Factory<AdvertisementsProcessor> {
  private final ApplicationModule module;

  private final Provider<AdvertisementsDao> daoProvider;

  public ApplicationModule_AdvertisementsProcessorFactory(ApplicationModule module,
      Provider<AdvertisementsDao> daoProvider) {
    this.module = module;
    this.daoProvider = daoProvider;
  }

  @Override
  public AdvertisementsProcessor get() {
    return Preconditions.checkNotNull(module.advertisementsProcessor(daoProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ApplicationModule_AdvertisementsProcessorFactory create(ApplicationModule module,
      Provider<AdvertisementsDao> daoProvider) {
    return new ApplicationModule_AdvertisementsProcessorFactory(module, daoProvider);
  }

  public static AdvertisementsProcessor proxyAdvertisementsProcessor(ApplicationModule instance,
      AdvertisementsDao dao) {
    // Same null check as get(), but the caller supplies the DAO directly and daoProvider is not
    // used.
    return Preconditions.checkNotNull(instance.advertisementsProcessor(dao), "Cannot return null from a non-@Nullable @Provides method");
  }
}
