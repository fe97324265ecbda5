/*
 * Supplies CustomScreenProcessor instances by taking a CustomScreensDao from daoProvider and
 * passing it to the module's customScreenProcessor method. Construction only stores the module and
 * provider, and the DAO is requested once per get(). A null processor from the module is turned
 * into a NullPointerException.
 */
package com.obtebex.cuae.dagger;

import com.obtebex.cuae.db.creditunion.customscreens.CustomScreensDao;
import com.obtebex.cuae.processor.CustomScreenProcessor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_CustomScreenProcessorFactory implements Factory<CustomScreenProcessor> {
  private final ApplicationModule module;

  private final Provider<CustomScreensDao> daoProvider;

  public ApplicationModule_CustomScreenProcessorFactory(ApplicationModule module,
      Provider<CustomScreensDao> daoProvider) {
    this.module = module;
    this.daoProvider = daoProvider;
  }

  @Override
  public CustomScreenProcessor get() {
    return Preconditions.checkNotNull(module.customScreenProcessor(daoProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ApplicationModule_CustomScreenProcessorFactory create(ApplicationModule module,
      Provider<CustomScreensDao> daoProvider) {
    return new ApplicationModule_CustomScreenProcessorFactory(module, daoProvider);
  }

  /**
   * Same module call and null check as get(), but with a DAO the caller supplies, so daoProvider
   * plays no part.
   */
  public static CustomScreenProcessor proxyCustomScreenProcessor(ApplicationModule instance,
      CustomScreensDao dao) {
    return Preconditions.checkNotNull(instance.customScreenProcessor(dao), "Cannot return null from a non-@Nullable @Provides method");
  }
}
