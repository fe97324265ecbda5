/*
 * Supplies FormProcessor objects by taking a FormsDao from formsDaoProvider and passing it to
 * ApplicationModule.formProcessor. Each get() call fetches the DAO again and calls the module
 * method again. Nothing is cached in this factory.
 */
package com.obtebex.cuae.dagger;

import com.obtebex.cuae.db.creditunion.forms.FormsDao;
import com.obtebex.cuae.processor.FormProcessor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_FormProcessorFactory implements Factory<FormProcessor> {
  private final ApplicationModule module;

  private final Provider<FormsDao> formsDaoProvider;

  public ApplicationModule_FormProcessorFactory(ApplicationModule module,
      Provider<FormsDao> formsDaoProvider) {
    this.module = module;
    this.formsDaoProvider = formsDaoProvider;
  }

  /**
   * A null from the module method is turned into a NullPointerException carrying the message
   * below, so callers never receive null.
   */
  @Override
  public FormProcessor get() {
    return Preconditions.checkNotNull(
        module.formProcessor(formsDaoProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ApplicationModule_FormProcessorFactory create(ApplicationModule module,
      Provider<FormsDao> formsDaoProvider) {
    return new ApplicationModule_FormProcessorFactory(module, formsDaoProvider);
  }

  /**
   * Applies the same null rule as get(), but the caller passes the FormsDao directly instead of
   * going through a provider.
   */
  public static FormProcessor proxyFormProcessor(ApplicationModule instance, FormsDao formsDao) {
    return Preconditions.checkNotNull(
        instance.formProcessor(formsDao), "Cannot return null from a non-@Nullable @Provides method");
  }
}
