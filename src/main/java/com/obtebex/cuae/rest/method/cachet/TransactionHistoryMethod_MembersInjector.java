/*
 * Fills TransactionHistoryMethod's one injected field, the inherited rdcProcessor. It delegates to
 * AbstractCachetRestMethod_MembersInjector's static helper, passing a value taken from the
 * provider each time injectMembers runs.
 */
package com.obtebex.cuae.rest.method.cachet;

import com.obtebex.cuae.processor.RDCProcessor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TransactionHistoryMethod_MembersInjector implements MembersInjector<TransactionHistoryMethod> {
  private final Provider<RDCProcessor> rdcProcessorProvider;

  public TransactionHistoryMethod_MembersInjector(Provider<RDCProcessor> rdcProcessorProvider) {
    this.rdcProcessorProvider = rdcProcessorProvider;
  }

  public static MembersInjector<TransactionHistoryMethod> create(Provider<RDCProcessor> rdcProcessorProvider) {
    return new TransactionHistoryMethod_MembersInjector(rdcProcessorProvider);
  }

  @Override
  public void injectMembers(TransactionHistoryMethod instance) {
    AbstractCachetRestMethod_MembersInjector.injectRdcProcessor(instance, rdcProcessorProvider.get());
  }
}
