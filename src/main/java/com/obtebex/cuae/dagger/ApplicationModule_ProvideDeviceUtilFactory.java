/*
 * Supplies a DeviceUtil by calling the no-argument ApplicationModule.provideDeviceUtil on the
 * stored module and rejecting a null result.
 */
package com.obtebex.cuae.dagger;

import com.obtebex.cuae.util.DeviceUtil;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideDeviceUtilFactory implements Factory<DeviceUtil> {
  private final ApplicationModule module;

  /**
   * Performs no check, so a null module fails only on the first get().
   */
  public ApplicationModule_ProvideDeviceUtilFactory(ApplicationModule module) {
    this.module = module;
  }

  /**
   * Whether callers receive one shared DeviceUtil depends on the module method, since this class
   * keeps no result.
   */
  @Override
  public DeviceUtil get() {    return Preconditions.checkNotNull(
        module.provideDeviceUtil(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ApplicationModule_ProvideDeviceUtilFactory create(ApplicationModule module) {    return new ApplicationModule_ProvideDeviceUtilFactory(module);
  }

  /** Proxies {@link ApplicationModule#provideDeviceUtil()}. */
  public static DeviceUtil proxyProvideDeviceUtil(ApplicationModule instance) {    return Preconditions.checkNotNull(
        instance.provideDeviceUtil(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
