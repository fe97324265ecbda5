/*
 * Form component view that captures a date as free text in a single-line themed EditText,
 * prefilled with the component's default value when one is set. getData returns the typed string
 * unparsed, and hasValidContent only checks that a required field is not blank.
 */
package com.obtebex.cuae.ui.view.form;

import android.content.Context;
import android.content.res.Configuration;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.obtebex.android.util.text.Strings;
import com.obtebex.cuae.dagger.ComponentHolder;
import com.obtebex.cuae.model.FormComponent;
import com.obtebex.cuae.ui.view.ThemedEditText;

public class DateFormComponentView extends AbstractFormComponentView<String> {

	public static final String TAG = DateFormComponentView.class.getSimpleName();

	private EditText widget;

	public DateFormComponentView(Context context, FormComponent formComponent, FormComponentParent componentParent) {
		super(context, formComponent, componentParent);

		EditText editText;

		this.setOrientation(LinearLayout.VERTICAL);

		editText = new ThemedEditText(context);
		editText.setSingleLine();
		editText.setRawInputType(Configuration.KEYBOARD_12KEY);

		// If the Form Component has a default value, set it as the text in
		// the widget.
		if (getFormComponent().getDefaultValue() != null && formComponent.getDefaultValue().length() > 0) {
			// Null or empty defaults skip this step and leave the field blank.
			editText.setText(formComponent.getDefaultValue());
		}

		addView(editText);

		setWidget(editText);
	}
	
	@Override
    protected void injectDependencies() {
	    ComponentHolder.getInstance().getApplicationComponent().inject(this);
    }

	@Override
    public String getLogTag() {
	    return TAG;
    }

	@Override
	public String getData() {
		return getWidget().getText().toString();
	}

	@Override
	public boolean hasValidContent() {
		// Non-required fields always pass. A required field fails on "" or "   ", since only
		// whitespace is checked here, not the date format.
		return !getFormComponent().getRequired() || !Strings.isNullOrWhiteSpace(getData());
	}

	private EditText getWidget() {
		return widget;
	}

	private void setWidget(EditText widget) {
		this.widget = widget;
	}

}
