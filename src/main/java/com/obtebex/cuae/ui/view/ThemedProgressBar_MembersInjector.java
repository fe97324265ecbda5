/*
 * Dagger members injector for ThemedProgressBar. It keeps a Provider for ThemeProcessor and, on
 * each injectMembers call, fetches an instance and stores it in the bar's package-private
 * themeProcessor field. injectThemeProcessor is the static form of that assignment, for an
 * instance the caller already has.
 */
package com.obtebex.cuae.ui.view;

import com.obtebex.cuae.processor.ThemeProcessor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ThemedProgressBar_MembersInjector
	implements MembersInjector<ThemedProgressBar>
{
	private final Provider<ThemeProcessor> themeProcessorProvider;
	
	public ThemedProgressBar_MembersInjector(Provider<ThemeProcessor> themeProcessorProvider)
	{
		this.themeProcessorProvider = themeProcessorProvider;
	}
	
	public static MembersInjector<ThemedProgressBar> create(Provider<ThemeProcessor> themeProcessorProvider)
	{
		return new ThemedProgressBar_MembersInjector(themeProcessorProvider);
	}
	
	@Override
	public void injectMembers(ThemedProgressBar instance)
	{
		injectThemeProcessor(instance, themeProcessorProvider.get());
	}
	
	public static void injectThemeProcessor(ThemedProgressBar instance, ThemeProcessor themeProcessor)
	{
		instance.themeProcessor = themeProcessor;
	}
}
