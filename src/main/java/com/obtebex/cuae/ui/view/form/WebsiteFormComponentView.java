/*
 * Provides a single-line form field for a web address, using the URI keyboard variation and
 * prefilled from the component's default value. getData returns the raw text. A required field
 * counts as valid once that text is not blank, with no check on the address's format.
 */
package com.obtebex.cuae.ui.view.form;

import android.content.Context;
import android.text.InputType;
import android.widget.EditText;

import androidx.annotation.NonNull;

import com.obtebex.android.util.text.Strings;
import com.obtebex.cuae.dagger.ComponentHolder;
import com.obtebex.cuae.model.FormComponent;
import com.obtebex.cuae.ui.view.ThemedEditText;

public class WebsiteFormComponentView extends AbstractFormComponentView<String> {

	public static final String TAG = WebsiteFormComponentView.class.getSimpleName();

	private EditText widget;

	public WebsiteFormComponentView(@NonNull Context context,
									@NonNull FormComponent formComponent,
									@NonNull FormComponentParent parent) {
		super(context, formComponent, parent);

		EditText webField = new ThemedEditText(context);
		webField.setSingleLine();
		// The URI variation changes only the keyboard layout; any text can still be entered.
		webField.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_URI);

		// The default is applied only when it is non-null and non-empty.
		if ((getFormComponent().getDefaultValue() != null) && (formComponent.getDefaultValue()
			.length() > 0)) {
			webField.setText(formComponent.getDefaultValue());
		}

		addView(webField);

		setWidget(webField);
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
		// TODO Validate this is a real URL?
		return getWidget().getText()
			.toString();
	}

	@Override
	public boolean hasValidContent() {
		// An optional field always passes; a required one fails on empty or whitespace-only text.
		return !getFormComponent().getRequired() || !Strings.isNullOrWhiteSpace(getData());
	}

	private EditText getWidget() {
		return widget;
	}

	private void setWidget(EditText widget) {
		this.widget = widget;
	}
}
