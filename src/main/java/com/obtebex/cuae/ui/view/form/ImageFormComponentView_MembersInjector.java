/*
 * Injects members into an ImageFormComponentView by supplying it a ThemeProcessor.
 */
package com.obtebex.cuae.ui.view.form;

import com.obtebex.cuae.processor.ThemeProcessor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ImageFormComponentView_MembersInjector implements MembersInjector<ImageFormComponentView> {
	private final Provider<ThemeProcessor> themeProcessorProvider;

	public ImageFormComponentView_MembersInjector(Provider<ThemeProcessor> themeProcessorProvider) {
		this.themeProcessorProvider = themeProcessorProvider;
	}

	public static MembersInjector<ImageFormComponentView> create(Provider<ThemeProcessor> themeProcessorProvider) {
		return new ImageFormComponentView_MembersInjector(themeProcessorProvider);
	}

	@Override
	public void injectMembers(ImageFormComponentView instance) {
		// A fresh value is fetched from the provider on each call and passed to the base class's
		// injector, so the injected field lives in AbstractFormComponentView.
		AbstractFormComponentView_MembersInjector.injectThemeProcessor(instance, themeProcessorProvider.get());
	}
}
