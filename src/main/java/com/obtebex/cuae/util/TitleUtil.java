package com.obtebex.cuae.util;

import android.app.Activity;

import com.obtebex.cuae.ui.LandingActivity;

public class TitleUtil {

	/**
	 *	Checks type of {@code activity} and sets the toolbar {@code title}
	 */
	public static void setToolbarTitle(Activity activity, String title) {

		// Any other activity type is left unchanged.
		if(activity instanceof LandingActivity) {
			((LandingActivity)activity).getSupportActionBar().setTitle(title);
		}

	}

}
