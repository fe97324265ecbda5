/*
 * Injects members into a WebsiteFormComponentView by supplying it a ThemeProcessor.
 */
package com.obtebex.cuae.ui.view.form;

import com.obtebex.cuae.processor.ThemeProcessor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WebsiteFormComponentView_MembersInjector implements MembersInjector<WebsiteFormComponentView> {
	private final Provider<ThemeProcessor> themeProcessorProvider;

	public WebsiteFormComponentView_MembersInjector(Provider<ThemeProcessor> themeProcessorProvider) {
		this.themeProcessorProvider = themeProcessorProvider;
	}

	public static MembersInjector<WebsiteFormComponentView> create(Provider<ThemeProcessor> themeProcessorProvider) {
		return new WebsiteFormComponentView_MembersInjector(themeProcessorProvider);
	}

	@Override
	public void injectMembers(WebsiteFormComponentView instance) {
		// Each call gets a ThemeProcessor from the provider and hands it to the
		// AbstractFormComponentView injector, which sets the field the base view uses.
		AbstractFormComponentView_MembersInjector.injectThemeProcessor(instance, themeProcessorProvider.get());
	}
}
