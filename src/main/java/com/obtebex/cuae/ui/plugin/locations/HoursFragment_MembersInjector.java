/*
 * Sets the themeProcessor field on a HoursFragment from a Provider. The create factory wraps the
 * provider, and injectMembers pulls one value per call and assigns it.
 */
package com.obtebex.cuae.ui.plugin.locations;

import com.obtebex.cuae.processor.ThemeProcessor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HoursFragment_MembersInjector implements MembersInjector<HoursFragment> {
  private final Provider<ThemeProcessor> themeProcessorProvider;

  public HoursFragment_MembersInjector(Provider<ThemeProcessor> themeProcessorProvider) {
    this.themeProcessorProvider = themeProcessorProvider;
  }

  public static MembersInjector<HoursFragment> create(
      Provider<ThemeProcessor> themeProcessorProvider) {
    return new HoursFragment_MembersInjector(themeProcessorProvider);
  }

  @Override
  public void injectMembers(HoursFragment instance) {
    // A value is fetched from the provider on every injection, not cached in this injector.
    injectThemeProcessor(instance, themeProcessorProvider.get());
  }

  public static void injectThemeProcessor(
      HoursFragment instance, ThemeProcessor themeProcessor) {
    // Direct field write, so HoursFragment.themeProcessor must stay non-private and in this
    // package.
    instance.themeProcessor = themeProcessor;
  }
}
