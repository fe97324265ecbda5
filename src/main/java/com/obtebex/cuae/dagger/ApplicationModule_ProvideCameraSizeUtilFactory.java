/*
 * Supplies a CameraSizeUtil from the no-argument ApplicationModule.provideCameraSizeUtil, with a
 * static proxy making the same call on a given module.
 */
package com.obtebex.cuae.dagger;

import com.obtebex.cuae.util.CameraSizeUtil;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideCameraSizeUtilFactory implements Factory<CameraSizeUtil> {
  /**
   * Final, so every get() on this factory uses the same module.
   */
  private final ApplicationModule module;

  public ApplicationModule_ProvideCameraSizeUtilFactory(ApplicationModule module) {
    this.module = module;
  }

  /**
   * A null result becomes a NullPointerException carrying the fixed message.
   */
  @Override
  public CameraSizeUtil get() {    return Preconditions.checkNotNull(
        module.provideCameraSizeUtil(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ApplicationModule_ProvideCameraSizeUtilFactory create(ApplicationModule module) {    return new ApplicationModule_ProvideCameraSizeUtilFactory(module);
  }

  /** Proxies {@link ApplicationModule#provideCameraSizeUtil()}. */
  public static CameraSizeUtil proxyProvideCameraSizeUtil(ApplicationModule instance) {    return Preconditions.checkNotNull(
        instance.provideCameraSizeUtil(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
