/*
 * Provides a free-text form field that is three lines tall or a single line, depending on the
 * component's multiline flag. It is prefilled from the default value, and getData returns the text
 * as it stands. A required field is valid only when the text has some non-whitespace content.
 */
package com.obtebex.cuae.ui.view.form;

import android.content.Context;
import android.text.InputType;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.annotation.NonNull;

import com.obtebex.android.util.text.Strings;
import com.obtebex.cuae.dagger.ComponentHolder;
import com.obtebex.cuae.model.FormComponent;
import com.obtebex.cuae.ui.view.ThemedEditText;

public class TextBoxFormComponentView extends AbstractFormComponentView<String> {

	public static final String TAG = TextBoxFormComponentView.class.getSimpleName();

	private EditText widget;

	public TextBoxFormComponentView(@NonNull Context context,
									@NonNull FormComponent formComponent,
									@NonNull FormComponentParent parent) {
		super(context, formComponent, parent);

		EditText textField = new ThemedEditText(getContext());
		// A null multiline flag is treated as false, giving the single-line layout.
		if ((getFormComponent().getMultiline() != null) && (getFormComponent().getMultiline())) {
			textField.setSingleLine(false);
			textField.setLines(3);
			// The flag stops the keyboard from showing a submit-style action, so Enter keeps
			// adding lines in the three-line box.
			textField.setImeOptions(EditorInfo.IME_FLAG_NO_ENTER_ACTION);
		} else {
			textField.setSingleLine(true);
			// Single-line fields get a plain-text input type with auto-correct; the multiline
			// branch sets no input type.
			textField.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_AUTO_CORRECT);
		}
		// A null or empty default leaves the field blank.
		if ((getFormComponent().getDefaultValue() != null)
			&& (getFormComponent().getDefaultValue()
			.length() > 0)) {
			textField.setText(getFormComponent().getDefaultValue());
		}

		addView(textField);

		setWidget(textField);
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
	public String getData() {
		// The text is returned untrimmed; an empty field gives an empty string, not null.
		return getWidget().getText()
			.toString();
	}

	@Override
	public boolean hasValidContent() {
		String data = getData();

		// For example, "  " fails a required check, while "a" passes; an optional field always
		// passes.
		return !getFormComponent().getRequired() || !Strings.isNullOrWhiteSpace(data);
	}

	private EditText getWidget() {
		return widget;
	}

	private void setWidget(EditText widget) {
		this.widget = widget;
	}
}
