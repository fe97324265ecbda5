/*
 * A button that tints its background with the theme's button colour and sets its text to white
 * when constructed. Every constructor ends in init. init asks the application component to inject
 * themeProcessor, then reads the current ThemeEntity from it. In the layout editor, injection and
 * theming are both skipped.
 */
package com.obtebex.cuae.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

import com.obtebex.cuae.dagger.ComponentHolder;
import com.obtebex.cuae.db.creditunion.config.ThemeEntity;
import com.obtebex.cuae.processor.ThemeProcessor;

public class ThemedButton
	extends AppCompatButton
{
	/**
	 * Package-private so the members injector in this package can assign it.
	 */
	ThemeProcessor themeProcessor;
	
	public ThemedButton(Context context)
	{
		super(context);
		init();
	}
	
	public ThemedButton(Context context, AttributeSet attributeSet)
	{
		super(context, attributeSet);
		init();
	}
	
	public ThemedButton(Context context, AttributeSet attributeSet, int defStyleAttr)
	{
		super(context, attributeSet, defStyleAttr);
		init();
	}
	
	private void init()
	{
		if(isInEditMode())
		{
			return;
		}
		
		ComponentHolder.getInstance().getApplicationComponent().inject(this);
		
		ThemeEntity theme = getThemeProcessor().getTheme();
		Drawable background = getBackground();
		// SRC_ATOP keeps the background's shape and alpha but replaces its colour with the button
		// colour.
		background.setColorFilter(new PorterDuffColorFilter(theme.getButtonColor(), PorterDuff.Mode.SRC_ATOP));
		setTextColor(Color.WHITE);
	}
	
	private ThemeProcessor getThemeProcessor()
	{
		return themeProcessor;
	}
}
