/*
 * Assigns CustomScreenFragment's package-visible customScreenProcessor field. injectMembers takes
 * one value from the provider on each call and passes it to the static
 * injectCustomScreenProcessor, which can also set the field directly on an instance.
 */
package com.obtebex.cuae.ui.plugin.customscreen;

import com.obtebex.cuae.processor.CustomScreenProcessor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CustomScreenFragment_MembersInjector implements MembersInjector<CustomScreenFragment> {
  private final Provider<CustomScreenProcessor> customScreenProcessorProvider;

  /**
   * Keeps the provider, and asks it for a value only when injectMembers runs.
   */
  public CustomScreenFragment_MembersInjector(
      Provider<CustomScreenProcessor> customScreenProcessorProvider) {
    this.customScreenProcessorProvider = customScreenProcessorProvider;
  }

  public static MembersInjector<CustomScreenFragment> create(
      Provider<CustomScreenProcessor> customScreenProcessorProvider) {
    return new CustomScreenFragment_MembersInjector(customScreenProcessorProvider);
  }

  @Override
  public void injectMembers(CustomScreenFragment instance) {
    injectCustomScreenProcessor(instance, customScreenProcessorProvider.get());
  }

  public static void injectCustomScreenProcessor(CustomScreenFragment instance,
      CustomScreenProcessor customScreenProcessor) {
    instance.customScreenProcessor = customScreenProcessor;
  }
}
