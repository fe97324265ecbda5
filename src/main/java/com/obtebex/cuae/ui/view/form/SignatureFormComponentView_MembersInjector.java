/*
 * Injects members into a SignatureFormComponentView by supplying it a ThemeProcessor.
 */
package com.obtebex.cuae.ui.view.form;

import com.obtebex.cuae.processor.ThemeProcessor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SignatureFormComponentView_MembersInjector implements MembersInjector<SignatureFormComponentView> {
	private final Provider<ThemeProcessor> themeProcessorProvider;

	public SignatureFormComponentView_MembersInjector(Provider<ThemeProcessor> themeProcessorProvider) {
		this.themeProcessorProvider = themeProcessorProvider;
	}

	public static MembersInjector<SignatureFormComponentView> create(Provider<ThemeProcessor> themeProcessorProvider) {
		return new SignatureFormComponentView_MembersInjector(themeProcessorProvider);
	}

	@Override
	public void injectMembers(SignatureFormComponentView instance) {
		// The ThemeProcessor is fetched from the provider per call and set by the base class's
		// static inject method, shared by all form views.
		AbstractFormComponentView_MembersInjector.injectThemeProcessor(instance, themeProcessorProvider.get());
	}
}
