/*
 * Fills DepositCheckMethod's one injected field, the inherited rdcProcessor. It delegates to
 * AbstractCachetRestMethod_MembersInjector's static helper, passing a value the provider returns
 * at each injectMembers call.
 */
package com.obtebex.cuae.rest.method.cachet;

import com.obtebex.cuae.processor.RDCProcessor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DepositCheckMethod_MembersInjector implements MembersInjector<DepositCheckMethod> {
  private final Provider<RDCProcessor> rdcProcessorProvider;

  public DepositCheckMethod_MembersInjector(Provider<RDCProcessor> rdcProcessorProvider) {
    this.rdcProcessorProvider = rdcProcessorProvider;
  }

  public static MembersInjector<DepositCheckMethod> create(Provider<RDCProcessor> rdcProcessorProvider) {
    return new DepositCheckMethod_MembersInjector(rdcProcessorProvider);
  }

  @Override
  public void injectMembers(DepositCheckMethod instance) {
    AbstractCachetRestMethod_MembersInjector.injectRdcProcessor(instance, rdcProcessorProvider.get());
  }
}
