/*
 * Fills the package-private themeProcessor field of a ThemedNinePatchDrawable from a Provider. The
 * field is assigned directly, so the instance gets whatever object the provider returns.
 */
package com.obtebex.cuae.drawable;

import com.obtebex.cuae.processor.ThemeProcessor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ThemedNinePatchDrawable_MembersInjector implements MembersInjector<ThemedNinePatchDrawable> {
  private final Provider<ThemeProcessor> themeProcessorProvider;

  public ThemedNinePatchDrawable_MembersInjector(Provider<ThemeProcessor> themeProcessorProvider) {
    this.themeProcessorProvider = themeProcessorProvider;
  }

  public static MembersInjector<ThemedNinePatchDrawable> create(Provider<ThemeProcessor> themeProcessorProvider) {
    return new ThemedNinePatchDrawable_MembersInjector(themeProcessorProvider);
  }

  @Override
  public void injectMembers(ThemedNinePatchDrawable instance) {
    // Fetches a fresh value from the provider on every injection, so each call may receive a
    // different instance depending on the provider.
    injectThemeProcessor(instance, themeProcessorProvider.get());
  }

  public static void injectThemeProcessor(ThemedNinePatchDrawable instance, ThemeProcessor themeProcessor) {
    instance.themeProcessor = themeProcessor;
  }
}
