/*
 * Builds a MediaItemProcessor from the MediaCenterDao that daoProvider supplies, via
 * ApplicationModule.mediaItemProcessor. Each get() call resolves the DAO and calls the module
 * again. A null return causes NullPointerException with the message shown.
 */
package com.obtebex.cuae.dagger;

import com.obtebex.cuae.db.creditunion.mediacenter.MediaCenterDao;
import com.obtebex.cuae.processor.MediaItemProcessor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_MediaItemProcessorFactory implements Factory<MediaItemProcessor> {
  private final ApplicationModule module;

  /**
   * Resolved only when get() runs, not when the factory is constructed.
   */
  private final Provider<MediaCenterDao> daoProvider;

  public ApplicationModule_MediaItemProcessorFactory(ApplicationModule module,
      Provider<MediaCenterDao> daoProvider) {
    this.module = module;
    this.daoProvider = daoProvider;
  }

  @Override
  public MediaItemProcessor get() {
    return Preconditions.checkNotNull(
        module.mediaItemProcessor(daoProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ApplicationModule_MediaItemProcessorFactory create(ApplicationModule module,
      Provider<MediaCenterDao> daoProvider) {
    return new ApplicationModule_MediaItemProcessorFactory(module, daoProvider);
  }

  /**
   * Lets a caller supply the MediaCenterDao directly. The null check matches get().
   */
  public static MediaItemProcessor proxyMediaItemProcessor(ApplicationModule instance,
      MediaCenterDao dao) {
    return Preconditions.checkNotNull(
        instance.mediaItemProcessor(dao), "Cannot return null from a non-@Nullable @Provides method");
  }
}
