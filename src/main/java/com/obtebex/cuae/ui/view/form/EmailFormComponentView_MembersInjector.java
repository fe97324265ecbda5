/*
 * Injects an EmailFormComponentView by delegating to the base injector's static method, as the
 * single injected field, themeProcessor, sits on AbstractFormComponentView. Each injectMembers
 * call takes a processor from the provider.
 */
package com.obtebex.cuae.ui.view.form;

import com.obtebex.cuae.processor.ThemeProcessor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EmailFormComponentView_MembersInjector implements MembersInjector<EmailFormComponentView> {
  private final Provider<ThemeProcessor> themeProcessorProvider;

  public EmailFormComponentView_MembersInjector(Provider<ThemeProcessor> themeProcessorProvider) {
    this.themeProcessorProvider = themeProcessorProvider;
  }

  public static MembersInjector<EmailFormComponentView> create(Provider<ThemeProcessor> themeProcessorProvider) {
    return new EmailFormComponentView_MembersInjector(themeProcessorProvider);
  }

  @Override
  public void injectMembers(EmailFormComponentView instance) {
    AbstractFormComponentView_MembersInjector.injectThemeProcessor(instance, themeProcessorProvider.get());
  }
}
