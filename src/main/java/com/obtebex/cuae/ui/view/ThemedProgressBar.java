/*
 * A progress bar whose progress and indeterminate drawables are tinted with the theme's
 * alternative text colour. Each constructor runs init. init injects themeProcessor via the
 * application component, reads the ThemeEntity and tints whichever of the two drawables exist.
 * Nothing is themed in the layout editor.
 */
package com.obtebex.cuae.ui.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ProgressBar;

import androidx.core.graphics.drawable.DrawableCompat;

import com.obtebex.cuae.dagger.ComponentHolder;
import com.obtebex.cuae.db.creditunion.config.ThemeEntity;
import com.obtebex.cuae.processor.ThemeProcessor;

public class ThemedProgressBar
	extends ProgressBar
{
	ThemeProcessor themeProcessor;
	
	public ThemedProgressBar(Context context)
	{
		super(context);
		init();
	}
	
	public ThemedProgressBar(Context context, AttributeSet attributeSet)
	{
		super(context, attributeSet);
		init();
	}
	
	public ThemedProgressBar(Context context, AttributeSet attributeSet, int defStyleAttr)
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
		// The field is read directly, so this line must stay after the inject call above or
		// themeProcessor is still null.
		ThemeEntity theme = themeProcessor.getTheme();
		int alternativeTextColor = theme.getAlternativeTextColor();
		
		Drawable progressDrawable = getProgressDrawable();
		// Either drawable may be null, so each one is checked before tinting, and a missing one
		// does not stop the other from being tinted.
		if(progressDrawable != null)
		{
			DrawableCompat.setTint(progressDrawable, alternativeTextColor);
		}
		
		Drawable indeterminateDrawable = getIndeterminateDrawable();
		if(indeterminateDrawable != null)
		{
			DrawableCompat.setTint(indeterminateDrawable, alternativeTextColor);
		}
	}
}
