/*
 * Injects a CheckBoxFormComponentView by handing off to the base injector's static method, because
 * the only injected field, themeProcessor, lives on AbstractFormComponentView. The processor is
 * taken from the provider each time injectMembers runs.
 */
package com.obtebex.cuae.ui.view.form;

import com.obtebex.cuae.processor.ThemeProcessor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CheckBoxFormComponentView_MembersInjector implements MembersInjector<CheckBoxFormComponentView> {
  private final Provider<ThemeProcessor> themeProcessorProvider;

  public CheckBoxFormComponentView_MembersInjector(Provider<ThemeProcessor> themeProcessorProvider) {
    this.themeProcessorProvider = themeProcessorProvider;
  }

  public static MembersInjector<CheckBoxFormComponentView> create(Provider<ThemeProcessor> themeProcessorProvider) {
    return new CheckBoxFormComponentView_MembersInjector(themeProcessorProvider);
  }

  @Override
  public void injectMembers(CheckBoxFormComponentView instance) {
    AbstractFormComponentView_MembersInjector.injectThemeProcessor(instance, themeProcessorProvider.get());
  }
}
