/*
 * Injects members into a TextBoxFormComponentView by supplying it a ThemeProcessor.
 */
package com.obtebex.cuae.ui.view.form;

import com.obtebex.cuae.processor.ThemeProcessor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TextBoxFormComponentView_MembersInjector implements MembersInjector<TextBoxFormComponentView> {
	private final Provider<ThemeProcessor> themeProcessorProvider;

	public TextBoxFormComponentView_MembersInjector(Provider<ThemeProcessor> themeProcessorProvider) {
		this.themeProcessorProvider = themeProcessorProvider;
	}

	public static MembersInjector<TextBoxFormComponentView> create(Provider<ThemeProcessor> themeProcessorProvider) {
		return new TextBoxFormComponentView_MembersInjector(themeProcessorProvider);
	}

	@Override
	public void injectMembers(TextBoxFormComponentView instance) {
		// On every call it obtains a ThemeProcessor from the provider and delegates to the base
		// class injector, which assigns the themed field.
		AbstractFormComponentView_MembersInjector.injectThemeProcessor(instance, themeProcessorProvider.get());
	}
}
