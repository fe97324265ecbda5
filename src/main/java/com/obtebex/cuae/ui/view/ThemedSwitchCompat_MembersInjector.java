/*
 * Dagger members injector for ThemedSwitchCompat. Each injectMembers call obtains a ThemeProcessor
 * from the stored Provider and assigns it to the target's themeProcessor field. The static
 * injectThemeProcessor lets a caller make that same assignment with an instance it already holds.
 */
package com.obtebex.cuae.ui.view;

import com.obtebex.cuae.processor.ThemeProcessor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ThemedSwitchCompat_MembersInjector
	implements MembersInjector<ThemedSwitchCompat>
{
	private final Provider<ThemeProcessor> themeProcessorProvider;
	
	public ThemedSwitchCompat_MembersInjector(Provider<ThemeProcessor> themeProcessorProvider)
	{
		this.themeProcessorProvider = themeProcessorProvider;
	}
	
	public static MembersInjector<ThemedSwitchCompat> create(Provider<ThemeProcessor> themeProcessorProvider)
	{
		return new ThemedSwitchCompat_MembersInjector(themeProcessorProvider);
	}
	
	@Override
	public void injectMembers(ThemedSwitchCompat instance)
	{
		injectThemeProcessor(instance, themeProcessorProvider.get());
	}
	
	public static void injectThemeProcessor(ThemedSwitchCompat instance, ThemeProcessor themeProcessor)
	{
		instance.themeProcessor = themeProcessor;
	}
}
