/*
 * Offers a single-line numeric input field prefilled from the component's default value. getData
 * parses the text as a Long, then falls back to a Double, and returns null when neither parse
 * succeeds. Validation for required fields relies on that null result.
 */
package com.obtebex.cuae.ui.view.form;

import android.content.Context;
import android.text.InputType;
import android.util.Log;
import android.widget.EditText;

import androidx.annotation.NonNull;

import com.obtebex.cuae.dagger.ComponentHolder;
import com.obtebex.cuae.model.FormComponent;
import com.obtebex.cuae.ui.view.ThemedEditText;

public class NumberFormComponentView extends AbstractFormComponentView<Number> {

	public static final String TAG = NumberFormComponentView.class.getSimpleName();

	private EditText widget;

	public NumberFormComponentView(@NonNull Context context,
								   @NonNull FormComponent formComponent,
								   @NonNull FormComponentParent parent) {
		super(context, formComponent, parent);

		EditText numberField = new ThemedEditText(context);
		numberField.setSingleLine();
		// The input type allows digits with a decimal point, matching the Double fallback in
		// getData.
		numberField.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);

		// A null or empty default leaves the field blank.
		if ((getFormComponent().getDefaultValue() != null) && (formComponent.getDefaultValue()
			.length() > 0)) {
			numberField.setText(formComponent.getDefaultValue());
		}

		addView(numberField);

		setWidget(numberField);
	}

	@Override
	protected void injectDependencies() {
		ComponentHolder.getInstance()
			.getApplicationComponent()
			.inject(this);
	}

	@Override
	public String getLogTag() {
		return TAG;
	}

	@Override
	public Number getData() {

		// Stays null when both parses fail.
		Number data = null;
		String textData = getWidget().getText()
			.toString();
		try {
			// For example, "42" yields Long 42; "3.5" fails as a Long and yields Double 3.5; ""
			// fails both and yields null.
			data = Long.parseLong(textData);
		} catch (NumberFormatException nfe) {
			Log.d(TAG,
				"getData(): Failed to parse \""
					+ textData
					+ "\" as a Long");
			try {
				data = Double.parseDouble(textData);
			} catch (NumberFormatException nfeInner) {
				Log.d(TAG,
					"getData(): Failed to parse \""
						+ textData
						+ "\" as a Double");
			}
		}

		return data;
	}

	@Override
	public boolean hasValidContent() {
		// A required field passes only when the text parses, so blank or unparseable input fails.
		Number data = getData();

		return !getFormComponent().getRequired() || data != null;
	}

	private EditText getWidget() {
		return widget;
	}

	private void setWidget(EditText widget) {
		this.widget = widget;
	}
}
