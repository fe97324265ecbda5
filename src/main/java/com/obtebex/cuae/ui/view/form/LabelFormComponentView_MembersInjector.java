/*
 * Injects members into a LabelFormComponentView by handing it a ThemeProcessor.
 */
package com.obtebex.cuae.ui.view.form;

import com.obtebex.cuae.processor.ThemeProcessor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LabelFormComponentView_MembersInjector implements MembersInjector<LabelFormComponentView> {
	private final Provider<ThemeProcessor> themeProcessorProvider;

	public LabelFormComponentView_MembersInjector(Provider<ThemeProcessor> themeProcessorProvider) {
		this.themeProcessorProvider = themeProcessorProvider;
	}

	public static MembersInjector<LabelFormComponentView> create(Provider<ThemeProcessor> themeProcessorProvider) {
		return new LabelFormComponentView_MembersInjector(themeProcessorProvider);
	}

	@Override
	public void injectMembers(LabelFormComponentView instance) {
		// The provider is queried on every call, and the result is set through the shared
		// AbstractFormComponentView injector.
		AbstractFormComponentView_MembersInjector.injectThemeProcessor(instance, themeProcessorProvider.get());
	}
}
