/*
 * A spinner whose background is recoloured with the theme's primary text colour. Each constructor
 * calls init. init injects themeProcessor through the application component, reads the ThemeEntity
 * and applies a SRC_ATOP colour filter to the background. The layout editor gets the unthemed
 * spinner.
 */
package com.obtebex.cuae.ui.view;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatSpinner;

import com.obtebex.cuae.dagger.ComponentHolder;
import com.obtebex.cuae.db.creditunion.config.ThemeEntity;
import com.obtebex.cuae.processor.ThemeProcessor;

public class ThemedSpinner
	extends AppCompatSpinner
{
	ThemeProcessor themeProcessor;
	
	public ThemedSpinner(Context context)
	{
		super(context);
		init();
	}
	
	public ThemedSpinner(Context context, AttributeSet attributeSet)
	{
		super(context, attributeSet);
		init();
	}
	
	public ThemedSpinner(Context context, AttributeSet attributeSet, int defStyleAttr)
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
		
		// Injection must come before getThemeProcessor is used, or that getter returns null.
		ComponentHolder.getInstance().getApplicationComponent().inject(this);
		ThemeEntity theme = getThemeProcessor().getTheme();
		int primaryTextColor = theme.getPrimaryTextColor();
		Drawable background = getBackground();
		// SRC_ATOP keeps the background's alpha shape but paints it in the primary text colour.
		background.setColorFilter(new PorterDuffColorFilter(primaryTextColor, PorterDuff.Mode.SRC_ATOP));
	}
	
	private ThemeProcessor getThemeProcessor()
	{
		return themeProcessor;
	}
}
