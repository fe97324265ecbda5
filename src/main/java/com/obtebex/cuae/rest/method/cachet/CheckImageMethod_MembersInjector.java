/*
 * Fills CheckImageMethod's single injected field, the rdcProcessor it inherits from
 * AbstractCachetRestMethod. It delegates to the base class injector's static helper, passing a
 * value taken from the provider at each call.
 */
package com.obtebex.cuae.rest.method.cachet;

import com.obtebex.cuae.processor.RDCProcessor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CheckImageMethod_MembersInjector implements MembersInjector<CheckImageMethod> {
  private final Provider<RDCProcessor> rdcProcessorProvider;

  public CheckImageMethod_MembersInjector(Provider<RDCProcessor> rdcProcessorProvider) {
    this.rdcProcessorProvider = rdcProcessorProvider;
  }

  public static MembersInjector<CheckImageMethod> create(Provider<RDCProcessor> rdcProcessorProvider) {
    return new CheckImageMethod_MembersInjector(rdcProcessorProvider);
  }

  @Override
  public void injectMembers(CheckImageMethod instance) {
    AbstractCachetRestMethod_MembersInjector.injectRdcProcessor(instance, rdcProcessorProvider.get());
  }
}
