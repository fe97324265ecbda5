/*
 * Tappable text view that shows an underlined, bold, blue "?" and, when tapped, opens an
 * AlertDialog holding the hint text with a single OK button. AbstractFormComponentView places it
 * beside a field's label in a horizontal LinearLayout whenever the component has a non-empty hint.
 */
package com.obtebex.cuae.ui.view.form;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;

import com.obtebex.cuae.R;
import com.obtebex.cuae.ui.view.ThemedTextView;

public class HintTextView extends ThemedTextView {
	
	//
	// Private members
	//

	private String hintText;

	//
	// Constructors
	//

	public HintTextView(final Context context, String hintText) {
		super(context);

		SpannableString content = new SpannableString("?");
		content.setSpan(new UnderlineSpan(), 0, content.length(), 0);
		content.setSpan(new StyleSpan(Typeface.BOLD), 0, content.length(), 0);

		setText(content);
		setTextColor(Color.BLUE);

		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		// Converts 5dp to pixels for the current screen, so the gap between label and "?" keeps
		// the same physical size across densities; at density 2.0 this is 10 pixels.
		params.leftMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, context.getResources().getDisplayMetrics());
		setLayoutParams(params);

		setHintText(hintText);

		setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				showHint();
			}

		});
	}

	//
	// Private methods
	//

	private void showHint() {
		// The null listener on the positive button means OK only dismisses the dialog.
		new AlertDialog.Builder(getContext()).setMessage(getHintText()).setPositiveButton(R.string.ok, null).show(); 
	}

	//
	// Properties
	//

	private String getHintText() {
		return hintText;
	}

	private void setHintText(String hintText) {
		this.hintText = hintText;
	}
}
