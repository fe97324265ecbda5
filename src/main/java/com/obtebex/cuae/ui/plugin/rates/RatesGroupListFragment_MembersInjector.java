/*
 * Dagger member injector for RatesGroupListFragment: it keeps a provider and, on each
 * injectMembers call, asks it for a RatesGroupProcessor and writes the result into the fragment's
 * field.
 */
package com.obtebex.cuae.ui.plugin.rates;

import com.obtebex.cuae.processor.RatesGroupProcessor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RatesGroupListFragment_MembersInjector
    implements MembersInjector<RatesGroupListFragment> {
  private final Provider<RatesGroupProcessor> ratesGroupProcessorProvider;

  public RatesGroupListFragment_MembersInjector(
      Provider<RatesGroupProcessor> ratesGroupProcessorProvider) {
    this.ratesGroupProcessorProvider = ratesGroupProcessorProvider;
  }

  public static MembersInjector<RatesGroupListFragment> create(
      Provider<RatesGroupProcessor> ratesGroupProcessorProvider) {
    return new RatesGroupListFragment_MembersInjector(ratesGroupProcessorProvider);
  }

  @Override
  public void injectMembers(RatesGroupListFragment instance) {
    // Calls get() on every injection; whether the same processor comes back depends on the
    // provider's binding.
    injectRatesGroupProcessor(instance, ratesGroupProcessorProvider.get());
  }

  public static void injectRatesGroupProcessor(RatesGroupListFragment instance,
      RatesGroupProcessor ratesGroupProcessor) {
    // Writes the field directly, which compiles only because the field is package-private and this
    // class is in the same package.
    instance.ratesGroupProcessor = ratesGroupProcessor;
  }
}
