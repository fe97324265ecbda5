/*
 * Injects a ChoiceFormComponentView by passing it to the base injector's static method, since
 * themeProcessor is declared on AbstractFormComponentView. The provider is asked for a processor
 * at the moment injectMembers is called.
 */
package com.obtebex.cuae.ui.view.form;

import com.obtebex.cuae.processor.ThemeProcessor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChoiceFormComponentView_MembersInjector implements MembersInjector<ChoiceFormComponentView> {
  private final Provider<ThemeProcessor> themeProcessorProvider;

  public ChoiceFormComponentView_MembersInjector(Provider<ThemeProcessor> themeProcessorProvider) {
    this.themeProcessorProvider = themeProcessorProvider;
  }

  public static MembersInjector<ChoiceFormComponentView> create(Provider<ThemeProcessor> themeProcessorProvider) {
    return new ChoiceFormComponentView_MembersInjector(themeProcessorProvider);
  }

  @Override
  public void injectMembers(ChoiceFormComponentView instance) {
    AbstractFormComponentView_MembersInjector.injectThemeProcessor(instance, themeProcessorProvider.get());
  }
}
