/*
 * Dagger members injector for ThemedButton. It holds a Provider for ThemeProcessor, and each
 * injectMembers call fetches an instance and writes it directly into the button's package-private
 * themeProcessor field. The static injectThemeProcessor lets callers set that field with an
 * instance they already hold.
 */
package com.obtebex.cuae.ui.view;

import com.obtebex.cuae.processor.ThemeProcessor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ThemedButton_MembersInjector
	implements MembersInjector<ThemedButton>
{
	private final Provider<ThemeProcessor> themeProcessorProvider;
	
	public ThemedButton_MembersInjector(Provider<ThemeProcessor> themeProcessorProvider)
	{
		this.themeProcessorProvider = themeProcessorProvider;
	}
	
	public static MembersInjector<ThemedButton> create(Provider<ThemeProcessor> themeProcessorProvider)
	{
		return new ThemedButton_MembersInjector(themeProcessorProvider);
	}
	
	@Override
	public void injectMembers(ThemedButton instance)
	{
		injectThemeProcessor(instance, themeProcessorProvider.get());
	}
	
	public static void injectThemeProcessor(ThemedButton instance, ThemeProcessor themeProcessor)
	{
		instance.themeProcessor = themeProcessor;
	}
}
