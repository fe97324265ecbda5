/*
 * Fills the two injected theme fields of a BaseSlidingMenuActivity from stored Providers. Each
 * provider is resolved with get() only when injectMembers runs. The theme processor is set first,
 * then the theme settings processor. The static helpers set a single field directly from a value
 * the caller already holds.
 */
package com.obtebex.cuae.ui.base;

import com.obtebex.cuae.processor.ThemeProcessor;
import com.obtebex.cuae.processor.ThemeSettingsProcessor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseSlidingMenuActivity_MembersInjector implements MembersInjector<BaseSlidingMenuActivity> {
  private final Provider<ThemeProcessor> themeProcessorProvider;

  private final Provider<ThemeSettingsProcessor> themeSettingsProcessorProvider;

  public BaseSlidingMenuActivity_MembersInjector(
      Provider<ThemeProcessor> themeProcessorProvider,
      Provider<ThemeSettingsProcessor> themeSettingsProcessorProvider) {
    this.themeProcessorProvider = themeProcessorProvider;
    this.themeSettingsProcessorProvider = themeSettingsProcessorProvider;
  }

  public static MembersInjector<BaseSlidingMenuActivity> create(
      Provider<ThemeProcessor> themeProcessorProvider,
      Provider<ThemeSettingsProcessor> themeSettingsProcessorProvider) {
    return new BaseSlidingMenuActivity_MembersInjector(
        themeProcessorProvider, themeSettingsProcessorProvider);
  }

  /**
   * Asks each provider again on every call, so whether activities share instances depends on the
   * providers' scoping.
   */
  @Override
  public void injectMembers(BaseSlidingMenuActivity instance) {
    injectThemeProcessor(instance, themeProcessorProvider.get());
    injectThemeSettingsProcessor(instance, themeSettingsProcessorProvider.get());
  }

  /**
   * Assigns the activity's field directly, which works because the field is visible within this
   * package.
   */
  public static void injectThemeProcessor(BaseSlidingMenuActivity instance,
      ThemeProcessor themeProcessor) {
    instance.themeProcessor = themeProcessor;
  }

  public static void injectThemeSettingsProcessor(BaseSlidingMenuActivity instance,
      ThemeSettingsProcessor themeSettingsProcessor) {
    instance.themeSettingsProcessor = themeSettingsProcessor;
  }
}
