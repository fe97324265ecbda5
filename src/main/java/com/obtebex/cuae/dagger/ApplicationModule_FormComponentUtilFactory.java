/*
 * Supplies FormComponentUtil instances from the module's no-argument formComponentUtil method,
 * turning a null return into a NullPointerException with the stated message.
 */
package com.obtebex.cuae.dagger;

import com.obtebex.cuae.ui.view.form.FormComponentUtil;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_FormComponentUtilFactory implements Factory<FormComponentUtil> {
  private final ApplicationModule module;

  public ApplicationModule_FormComponentUtilFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public FormComponentUtil get() {
    // Each call reaches the module anew, so reuse of one FormComponentUtil depends on that method,
    // not on this factory.
    return Preconditions.checkNotNull(module.formComponentUtil(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ApplicationModule_FormComponentUtilFactory create(ApplicationModule module) {
    return new ApplicationModule_FormComponentUtilFactory(module);
  }

  public static FormComponentUtil proxyFormComponentUtil(ApplicationModule instance) {
    return Preconditions.checkNotNull(instance.formComponentUtil(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
