/*
 * Injects members into a NumberFormComponentView by supplying it a ThemeProcessor.
 */
package com.obtebex.cuae.ui.view.form;

import com.obtebex.cuae.processor.ThemeProcessor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NumberFormComponentView_MembersInjector implements MembersInjector<NumberFormComponentView> {
	private final Provider<ThemeProcessor> themeProcessorProvider;

	public NumberFormComponentView_MembersInjector(Provider<ThemeProcessor> themeProcessorProvider) {
		this.themeProcessorProvider = themeProcessorProvider;
	}

	public static MembersInjector<NumberFormComponentView> create(Provider<ThemeProcessor> themeProcessorProvider) {
		return new NumberFormComponentView_MembersInjector(themeProcessorProvider);
	}

	@Override
	public void injectMembers(NumberFormComponentView instance) {
		// Each call takes a value from the provider and passes it to the base class injector,
		// where the themed field is actually set.
		AbstractFormComponentView_MembersInjector.injectThemeProcessor(instance, themeProcessorProvider.get());
	}
}
