/*
 * Dagger members injector for ThemedTextView. Each injectMembers call fetches a ThemeProcessor
 * from the stored Provider and assigns it to the view's package-private field, which init then
 * reads through getThemeProcessor. The static injectThemeProcessor does the same assignment with a
 * caller-supplied instance.
 */
package com.obtebex.cuae.ui.view;

import com.obtebex.cuae.processor.ThemeProcessor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ThemedTextView_MembersInjector
	implements MembersInjector<ThemedTextView>
{
	private final Provider<ThemeProcessor> themeProcessorProvider;
	
	public ThemedTextView_MembersInjector(Provider<ThemeProcessor> themeProcessorProvider)
	{
		this.themeProcessorProvider = themeProcessorProvider;
	}
	
	public static MembersInjector<ThemedTextView> create(Provider<ThemeProcessor> themeProcessorProvider)
	{
		return new ThemedTextView_MembersInjector(themeProcessorProvider);
	}
	
	@Override
	public void injectMembers(ThemedTextView instance)
	{
		injectThemeProcessor(instance, themeProcessorProvider.get());
	}
	
	public static void injectThemeProcessor(ThemedTextView instance, ThemeProcessor themeProcessor)
	{
		instance.themeProcessor = themeProcessor;
	}
}
