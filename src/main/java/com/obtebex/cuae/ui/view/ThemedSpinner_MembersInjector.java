/*
 * Dagger members injector for ThemedSpinner. It stores a Provider for ThemeProcessor, and each
 * injectMembers call fetches an instance and writes it into the spinner's package-private
 * themeProcessor field. The static injectThemeProcessor performs the same write with a given
 * instance.
 */
package com.obtebex.cuae.ui.view;

import com.obtebex.cuae.processor.ThemeProcessor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ThemedSpinner_MembersInjector
	implements MembersInjector<ThemedSpinner>
{
	private final Provider<ThemeProcessor> themeProcessorProvider;
	
	public ThemedSpinner_MembersInjector(Provider<ThemeProcessor> themeProcessorProvider)
	{
		this.themeProcessorProvider = themeProcessorProvider;
	}
	
	public static MembersInjector<ThemedSpinner> create(Provider<ThemeProcessor> themeProcessorProvider)
	{
		return new ThemedSpinner_MembersInjector(themeProcessorProvider);
	}
	
	@Override
	public void injectMembers(ThemedSpinner instance)
	{
		injectThemeProcessor(instance, themeProcessorProvider.get());
	}
	
	public static void injectThemeProcessor(ThemedSpinner instance, ThemeProcessor themeProcessor)
	{
		instance.themeProcessor = themeProcessor;
	}
}
