/*
 * Puts a SharedNetworkProcessor into a SharedNetworkListFragment's package-visible field. Each
 * injectMembers call takes a value from the provider, and the static injectSharedNetworkProcessor
 * assigns a processor the caller already holds.
 */
package com.obtebex.cuae.ui.plugin.social;

import com.obtebex.cuae.processor.SharedNetworkProcessor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SharedNetworkListFragment_MembersInjector
    implements MembersInjector<SharedNetworkListFragment> {
  private final Provider<SharedNetworkProcessor> sharedNetworkProcessorProvider;

  public SharedNetworkListFragment_MembersInjector(
      Provider<SharedNetworkProcessor> sharedNetworkProcessorProvider) {
    this.sharedNetworkProcessorProvider = sharedNetworkProcessorProvider;
  }

  public static MembersInjector<SharedNetworkListFragment> create(
      Provider<SharedNetworkProcessor> sharedNetworkProcessorProvider) {
    return new SharedNetworkListFragment_MembersInjector(sharedNetworkProcessorProvider);
  }

  @Override
  public void injectMembers(SharedNetworkListFragment instance) {
    // The provider is asked only at injection time, not when this injector is built.
    injectSharedNetworkProcessor(instance, sharedNetworkProcessorProvider.get());
  }

  public static void injectSharedNetworkProcessor(
      SharedNetworkListFragment instance,
      SharedNetworkProcessor sharedNetworkProcessor) {
    // A direct field write, which works only because the fragment's field is not private.
    instance.sharedNetworkProcessor = sharedNetworkProcessor;
  }
}
