/*
 * A LinearLayout that adds no behaviour of its own and passes its context and XML attributes
 * straight to its parent.
 */
package com.obtebex.cuae.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class AccountItemView
	extends LinearLayout
{
	public AccountItemView(Context context, AttributeSet attributeSet)
	{
		super(context, attributeSet);
	}
}
