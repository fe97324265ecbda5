/*
 * Dagger members injector for ThemedEditText. Each injectMembers call takes a fresh ThemeProcessor
 * from the stored Provider and assigns it to the view's package-private field. The static
 * injectThemeProcessor does the same assignment with an instance the caller supplies.
 */
package com.obtebex.cuae.ui.view;

import com.obtebex.cuae.processor.ThemeProcessor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ThemedEditText_MembersInjector
	implements MembersInjector<ThemedEditText>
{
	private final Provider<ThemeProcessor> themeProcessorProvider;
	
	public ThemedEditText_MembersInjector(Provider<ThemeProcessor> themeProcessorProvider)
	{
		this.themeProcessorProvider = themeProcessorProvider;
	}
	
	public static MembersInjector<ThemedEditText> create(Provider<ThemeProcessor> themeProcessorProvider)
	{
		return new ThemedEditText_MembersInjector(themeProcessorProvider);
	}
	
	@Override
	public void injectMembers(ThemedEditText instance)
	{
		injectThemeProcessor(instance, themeProcessorProvider.get());
	}
	
	public static void injectThemeProcessor(ThemedEditText instance, ThemeProcessor themeProcessor)
	{
		instance.themeProcessor = themeProcessor;
	}
}
