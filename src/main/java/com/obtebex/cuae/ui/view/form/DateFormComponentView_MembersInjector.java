/*
 * Injects a DateFormComponentView through the base injector's static method, because the injected
 * themeProcessor field belongs to AbstractFormComponentView. A processor is fetched from the
 * provider on every injectMembers call.
 */
package com.obtebex.cuae.ui.view.form;

import com.obtebex.cuae.processor.ThemeProcessor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DateFormComponentView_MembersInjector implements MembersInjector<DateFormComponentView> {
  private final Provider<ThemeProcessor> themeProcessorProvider;

  public DateFormComponentView_MembersInjector(Provider<ThemeProcessor> themeProcessorProvider) {
    this.themeProcessorProvider = themeProcessorProvider;
  }

  public static MembersInjector<DateFormComponentView> create(Provider<ThemeProcessor> themeProcessorProvider) {
    return new DateFormComponentView_MembersInjector(themeProcessorProvider);
  }

  @Override
  public void injectMembers(DateFormComponentView instance) {
    AbstractFormComponentView_MembersInjector.injectThemeProcessor(instance, themeProcessorProvider.get());
  }
}
