/*
 * A text view coloured from the current theme according to a textType attribute: 0 selects the
 * primary, 1 the secondary and 2 the alternative text colour. The two XML constructors read
 * textType from the ThemedTextView styleable before calling init. The context-only constructor
 * keeps the default of 0. init injects themeProcessor through the application component, sets the
 * text colour, then tints every non-null compound drawable to match. It does nothing in the layout
 * editor.
 */
package com.obtebex.cuae.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.obtebex.cuae.R;
import com.obtebex.cuae.dagger.ComponentHolder;
import com.obtebex.cuae.db.creditunion.config.ThemeEntity;
import com.obtebex.cuae.processor.ThemeProcessor;

public class ThemedTextView
	extends AppCompatTextView
{
	/**
	 * Holds the textType value. It stays 0, the primary colour, when the attribute is absent.
	 */
	private Integer type = 0;
	ThemeProcessor themeProcessor;
	
	public ThemedTextView(Context context)
	{
		super(context);
		init();
	}
	
	public ThemedTextView(Context context, AttributeSet attributeSet)
	{
		super(context, attributeSet);
		TypedArray attrib = context.obtainStyledAttributes(attributeSet, R.styleable.ThemedTextView, 0 , 0);
		try
		{
			setType(attrib.getInteger(R.styleable.ThemedTextView_textType, 0));
		}
		finally
		{
			// Recycling in finally returns the TypedArray even if reading the attribute throws.
			attrib.recycle();
		}
		// init must run after setType, because the colour it picks depends on type.
		init();
	}
	
	public ThemedTextView(Context context, AttributeSet attributeSet, int defStyleAttr)
	{
		super(context, attributeSet, defStyleAttr);
		// defStyleAttr is passed here so a default style can also supply textType.
		TypedArray attrib = context.obtainStyledAttributes(attributeSet, R.styleable.ThemedTextView, defStyleAttr , 0);
		try
		{
			setType(attrib.getInteger(R.styleable.ThemedTextView_textType, 0));
		}
		finally
		{
			attrib.recycle();
		}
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
		
		// Any other value matches no case, so the text keeps whatever colour the layout or style
		// gave it.
		switch(getType())
		{
			case 0:
				setTextColor(theme.getPrimaryTextColor());
				break;
			case 1:
				setTextColor(theme.getSecondaryTextColor());
				break;
			case 2:
				setTextColor(theme.getAlternativeTextColor());
				break;
		}
		
		// Reading the colour back means the icons follow the colour actually in use, including an
		// unthemed one for an unknown type.
		int textColor = getCurrentTextColor();
		
		// getCompoundDrawables has four slots (start, top, end, bottom), and empty slots are null,
		// hence the check.
		for(Drawable drawable : getCompoundDrawables())
		{
			if(drawable != null)
			{
				// SRC_IN keeps each icon's alpha shape and fills it with the text colour.
				drawable.setColorFilter(new PorterDuffColorFilter(textColor, PorterDuff.Mode.SRC_IN));
			}
		}
	}
	
	protected ThemeProcessor getThemeProcessor()
	{
		return themeProcessor;
	}
	
	public Integer getType()
	{
		return type;
	}
	
	private void setType(Integer type)
	{
		this.type = type;
	}
}
