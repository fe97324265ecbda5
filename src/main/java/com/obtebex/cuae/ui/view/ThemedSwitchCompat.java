/*
 * A SwitchCompat whose thumb and track are tinted from the app's theme once, when the view is
 * built. All three constructors run init after the superclass constructor. init skips everything
 * in the layout editor, and otherwise needs the application component to inject themeProcessor
 * before the theme is read. Theme changes after construction are not applied to a switch that
 * already exists.
 */
package com.obtebex.cuae.ui.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.SwitchCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import com.obtebex.cuae.dagger.ComponentHolder;
import com.obtebex.cuae.db.creditunion.config.ThemeEntity;
import com.obtebex.cuae.processor.ThemeProcessor;

public class ThemedSwitchCompat
	extends SwitchCompat
{
	/**
	 * Package-private so it can be injected, and null until the inject call in init.
	 */
	ThemeProcessor themeProcessor;
	
	public ThemedSwitchCompat(Context context)
	{
		super(context);
		init();
	}
	
	public ThemedSwitchCompat(Context context, AttributeSet attributeSet)
	{
		super(context, attributeSet);
		init();
	}
	
	public ThemedSwitchCompat(Context context, AttributeSet attributeSet, int defStyleAttr)
	{
		super(context, attributeSet, defStyleAttr);
		init();
	}
	
	private void init()
	{
		// In the layout editor the application component is not used, so the switch keeps its
		// default look.
		if(isInEditMode())
		{
			return;
		}
		
		// This must run before getThemeProcessor(), which only returns the injected field.
		ComponentHolder.getInstance().getApplicationComponent().inject(this);
		ThemeEntity theme = getThemeProcessor().getTheme();
		
		// Checked switches take the button colour, unchecked ones the alternative text colour
		ColorStateList tint = new ColorStateList(
			new int[][]{ new int[]{ android.R.attr.state_checked }, new int[]{} },
			new int[]{ theme.getButtonColor(), theme.getAlternativeTextColor() });
		
		Drawable thumb = getThumbDrawable();
		if(thumb != null)
		{
			// mutate() gives this switch its own drawable state, so the tint is not shared with
			// other views using the same drawable.
			thumb = DrawableCompat.wrap(thumb).mutate();
			DrawableCompat.setTintList(thumb, tint);
			setThumbDrawable(thumb);
		}
		
		Drawable track = getTrackDrawable();
		// A switch without a track drawable is left untinted rather than failing.
		if(track != null)
		{
			track = DrawableCompat.wrap(track).mutate();
			DrawableCompat.setTintList(track, tint);
			setTrackDrawable(track);
		}
		
		// The label text takes the theme's primary text colour, which does not change between the
		// checked and unchecked states.
		setTextColor(theme.getPrimaryTextColor());
	}
	
	private ThemeProcessor getThemeProcessor()
	{
		return themeProcessor;
	}
}
