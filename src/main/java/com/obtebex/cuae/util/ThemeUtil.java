package com.obtebex.cuae.util;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.core.graphics.drawable.DrawableCompat;

import com.obtebex.android.util.text.Strings;
import com.obtebex.cuae.R;
import com.obtebex.cuae.db.creditunion.config.ThemeEntity;

public class ThemeUtil {

	/**
	 * Every ';' is stripped first, so "#FF0000;" parses as "#FF0000". Other malformed text makes
	 * Color.parseColor throw IllegalArgumentException, and a null color throws
	 * NullPointerException.
	 */
	public static int parseColor(String color) throws IllegalArgumentException {
		return Color.parseColor(color.replace(";", ""));
	}

	/**
	 * Applies the table cell background color from the entity, if it exists.
	 * @param view The view to apply the background to.
	 * @param theme The theme entity we are retrieving the background from.
	 */
	public static void applyTableCellBackground(View view, ThemeEntity theme) {
		// The raw background string is checked, but the parsed color from
		// getTableCellBackgroundColor is what gets applied.
		if(view != null && theme != null && !Strings.isNullOrWhiteSpace(theme.getTableCellBackground())) {
			// Only apply background if it's there.
			view.setBackgroundColor(theme.getTableCellBackgroundColor());
		}
	}

	/**
	 * Creates a spinner adapter for the given string array resource.
	 */
	public static ArrayAdapter<CharSequence> setCalculatorSpinnerAdapter(Context context, int arrayId) {
		String[] spinnerArray = 	context.getResources().getStringArray(arrayId);

		ArrayAdapter<CharSequence> adapter =  new ArrayAdapter<>(context, R.layout.simple_spinner_item, spinnerArray);

		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

		return adapter;
	}

	/**
	 * Iterates over all the action bar menu items and sets the color.
	 * @param themeColor A color value.
	 */
	public static void tintAllToolbarIcons(final Menu menu, final int themeColor) {
		for (int i = 0; i < menu.size(); i++) {
			final MenuItem menuItem = menu.getItem(i);

			tintMenuItemIcon(themeColor, menuItem);

			final View actionView = menuItem.getActionView();

			// instanceof is false for null, so only TextView action views get the text color.
			if (actionView != null & actionView instanceof TextView) {
				((TextView)actionView).setTextColor(themeColor);
			}
		}
	}

	private static void tintMenuItemIcon(final int tintColor, final MenuItem menuItem) {
		final Drawable iconDrawable = menuItem.getIcon();
		if (iconDrawable != null) {
			final Drawable wrapped = DrawableCompat.wrap(iconDrawable);
			// mutate() stops the tint from spreading to other drawables loaded from the same icon
			// resource, which otherwise share state.
			iconDrawable.mutate();
			DrawableCompat.setTint(wrapped, tintColor);
			menuItem.setIcon(iconDrawable);
		}
	}

}
