/*
 * Supplies MediaCenterCategoryProcessor objects by taking a MediaCenterDao from daoProvider and
 * passing it to ApplicationModule.mediaCenterCategoryProcessor. get() repeats the provider lookup
 * and the module call every time. A null result raises NullPointerException instead of being
 * returned.
 */
package com.obtebex.cuae.dagger;

import com.obtebex.cuae.db.creditunion.mediacenter.MediaCenterDao;
import com.obtebex.cuae.processor.MediaCenterCategoryProcessor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_MediaCenterCategoryProcessorFactory implements Factory<MediaCenterCategoryProcessor> {
  private final ApplicationModule module;

  /**
   * MediaCenterDao is also the type consumed by the media item processor factory, so both
   * processors work from DAOs of the same kind.
   */
  private final Provider<MediaCenterDao> daoProvider;

  public ApplicationModule_MediaCenterCategoryProcessorFactory(ApplicationModule module,
      Provider<MediaCenterDao> daoProvider) {
    this.module = module;
    this.daoProvider = daoProvider;
  }

  @Override
  public MediaCenterCategoryProcessor get() {
    return Preconditions.checkNotNull(
        module.mediaCenterCategoryProcessor(daoProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ApplicationModule_MediaCenterCategoryProcessorFactory create(
      ApplicationModule module, Provider<MediaCenterDao> daoProvider) {
    return new ApplicationModule_MediaCenterCategoryProcessorFactory(module, daoProvider);
  }

  /**
   * Builds the processor from a DAO the caller already has, with no provider involved.
   */
  public static MediaCenterCategoryProcessor proxyMediaCenterCategoryProcessor(
      ApplicationModule instance, MediaCenterDao dao) {
    return Preconditions.checkNotNull(
        instance.mediaCenterCategoryProcessor(dao), "Cannot return null from a non-@Nullable @Provides method");
  }
}
