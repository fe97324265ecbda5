/*
 * Sets the themeProcessor field of an AbstractFormComponentView from a Provider, so that
 * getTheme() in the base view has a processor to ask. The static injectThemeProcessor is reused by
 * every subclass injector in this package, which is why it writes the package-private field
 * directly rather than through a setter.
 */
package com.obtebex.cuae.ui.view.form;

import com.obtebex.cuae.processor.ThemeProcessor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AbstractFormComponentView_MembersInjector<T> implements MembersInjector<AbstractFormComponentView<T>> {
  private final Provider<ThemeProcessor> themeProcessorProvider;

  public AbstractFormComponentView_MembersInjector(Provider<ThemeProcessor> themeProcessorProvider) {
    this.themeProcessorProvider = themeProcessorProvider;
  }

  public static <T> MembersInjector<AbstractFormComponentView<T>> create(Provider<ThemeProcessor> themeProcessorProvider) {
    return new AbstractFormComponentView_MembersInjector<T>(themeProcessorProvider);
  }

  @Override
  public void injectMembers(AbstractFormComponentView<T> instance) {
    injectThemeProcessor(instance, themeProcessorProvider.get());
  }

  public static <T> void injectThemeProcessor(AbstractFormComponentView<T> instance, ThemeProcessor themeProcessor) {
    instance.themeProcessor = themeProcessor;
  }
}
