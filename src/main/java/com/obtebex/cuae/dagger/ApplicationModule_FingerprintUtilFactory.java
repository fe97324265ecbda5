/*
 * Supplies FingerprintUtil instances from the module's no-argument fingerprintUtil method and
 * rejects a null return with a NullPointerException.
 */
package com.obtebex.cuae.dagger;

import com.obtebex.cuae.util.FingerprintUtil;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_FingerprintUtilFactory implements Factory<FingerprintUtil> {
  private final ApplicationModule module;

  public ApplicationModule_FingerprintUtilFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public FingerprintUtil get() {
    // The module is called again on every get(); this factory stores no FingerprintUtil itself.
    return Preconditions.checkNotNull(module.fingerprintUtil(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ApplicationModule_FingerprintUtilFactory create(ApplicationModule module) {
    return new ApplicationModule_FingerprintUtilFactory(module);
  }

  /**
   * Needs only a module instance, since fingerprintUtil takes no arguments.
   */
  public static FingerprintUtil proxyFingerprintUtil(ApplicationModule instance) {
    return Preconditions.checkNotNull(instance.fingerprintUtil(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
