/*
 * Supplies RxBusUtil objects by delegating to ApplicationModule.rxBusUtil() and rejecting a null
 * result. get() serves the object graph, while the static proxy lets a caller run the same method
 * on any module instance directly.
 */
package com.obtebex.cuae.dagger;

import com.obtebex.cuae.util.RxBusUtil;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_RxBusUtilFactory implements Factory<RxBusUtil> {
  private final ApplicationModule module;

  public ApplicationModule_RxBusUtilFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public RxBusUtil get() {
    // Each call asks the module again, so whether one instance is reused depends on the module
    // method itself.
    return Preconditions.checkNotNull(
        module.rxBusUtil(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ApplicationModule_RxBusUtilFactory create(ApplicationModule module) {
    return new ApplicationModule_RxBusUtilFactory(module);
  }

  public static RxBusUtil proxyRxBusUtil(ApplicationModule instance) {
    return Preconditions.checkNotNull(
        instance.rxBusUtil(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
