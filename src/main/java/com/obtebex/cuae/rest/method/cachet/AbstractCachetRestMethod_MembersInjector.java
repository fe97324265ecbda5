/*
 * Fills the rdcProcessor field of any AbstractCachetRestMethod from a Dagger Provider. The
 * provider is asked for a value each time injectMembers runs. The subclass injectors reuse the
 * static injectRdcProcessor instead of writing the field themselves.
 */
package com.obtebex.cuae.rest.method.cachet;

import com.obtebex.cuae.processor.RDCProcessor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AbstractCachetRestMethod_MembersInjector<T> implements MembersInjector<AbstractCachetRestMethod<T>> {
  private final Provider<RDCProcessor> rdcProcessorProvider;

  public AbstractCachetRestMethod_MembersInjector(Provider<RDCProcessor> rdcProcessorProvider) {
    this.rdcProcessorProvider = rdcProcessorProvider;
  }

  public static <T> MembersInjector<AbstractCachetRestMethod<T>> create(Provider<RDCProcessor> rdcProcessorProvider) {
    return new AbstractCachetRestMethod_MembersInjector<T>(rdcProcessorProvider);
  }

  @Override
  public void injectMembers(AbstractCachetRestMethod<T> instance) {
    injectRdcProcessor(instance, rdcProcessorProvider.get());
  }

  public static <T> void injectRdcProcessor(AbstractCachetRestMethod<T> instance, RDCProcessor rdcProcessor) {
    // Writes the package-private field directly, with no null check on the supplied processor.
    instance.rdcProcessor = rdcProcessor;
  }
}
