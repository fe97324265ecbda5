/*
 * An edit text whose underline background, text and hint take their colours from the current
 * theme. Each constructor calls init. init injects themeProcessor through the application
 * component and reads the ThemeEntity. It tints the background and text with the primary text
 * colour and the hint with the alternative text colour. In the layout editor it returns before
 * injection.
 */
package com.obtebex.cuae.ui.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.graphics.drawable.DrawableCompat;

import com.obtebex.cuae.dagger.ComponentHolder;
import com.obtebex.cuae.db.creditunion.config.ThemeEntity;
import com.obtebex.cuae.processor.ThemeProcessor;

public class ThemedEditText
	extends AppCompatEditText
{
	ThemeProcessor themeProcessor;
	
	public ThemedEditText(Context context)
	{
		super(context);
		init();
	}
	
	public ThemedEditText(Context context, AttributeSet attributeSet)
	{
		super(context, attributeSet);
		init();
	}
	
	public ThemedEditText(Context context, AttributeSet attributeSet, int defStyleAttr)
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
		
		// Injection must come first, since getThemeProcessor returns the field that this call
		// fills.
		ComponentHolder.getInstance().getApplicationComponent().inject(this);
		ThemeEntity theme = getThemeProcessor().getTheme();
		int primaryTextColor = theme.getPrimaryTextColor();
		
		// Need to use wrap/mutate/tint to modify the background color
		Drawable background = DrawableCompat.wrap(getBackground());
		// mutate gives this view its own drawable state, so the tint does not carry over to other
		// views sharing the same background drawable.
		DrawableCompat.setTint(background.mutate(), primaryTextColor);
		// The drawable returned by DrawableCompat.wrap is set back as the background, so the
		// tinted drawable is the one drawn.
		setBackgroundDrawable(background);
		
		setTextColor(primaryTextColor);
		setHintTextColor(theme.getAlternativeTextColor());
	}
	
	private ThemeProcessor getThemeProcessor()
	{
		return themeProcessor;
	}
}
