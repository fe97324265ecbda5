/*
 * Sets the themeProcessor field on an EmptyFragment from a Provider. The create factory wraps the
 * provider, and each injectMembers call takes a fresh value from it.
 */
package com.obtebex.cuae.ui.plugin.locations;

import com.obtebex.cuae.processor.ThemeProcessor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EmptyFragment_MembersInjector implements MembersInjector<EmptyFragment> {
  private final Provider<ThemeProcessor> themeProcessorProvider;

  public EmptyFragment_MembersInjector(Provider<ThemeProcessor> themeProcessorProvider) {
    this.themeProcessorProvider = themeProcessorProvider;
  }

  public static MembersInjector<EmptyFragment> create(
      Provider<ThemeProcessor> themeProcessorProvider) {
    return new EmptyFragment_MembersInjector(themeProcessorProvider);
  }

  @Override
  public void injectMembers(EmptyFragment instance) {
    // Asks the provider on every call, so whether instances are shared depends on the provider's
    // binding.
    injectThemeProcessor(instance, themeProcessorProvider.get());
  }

  public static void injectThemeProcessor(
      EmptyFragment instance, ThemeProcessor themeProcessor) {
    // Writes the field directly, which requires that field to stay non-private and in this
    // package.
    instance.themeProcessor = themeProcessor;
  }
}
