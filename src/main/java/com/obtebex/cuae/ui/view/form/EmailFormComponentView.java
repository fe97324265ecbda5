/*
 * Form component view for an email address: a single-line themed EditText whose input type joins
 * the text class with the email-address variation. The field is prefilled from the component's
 * default value when that value is non-empty. getData returns the raw text, and hasValidContent
 * only demands non-blank text when the component is required.
 */
package com.obtebex.cuae.ui.view.form;

import android.content.Context;
import android.text.InputType;
import android.widget.EditText;

import com.obtebex.android.util.text.Strings;
import com.obtebex.cuae.dagger.ComponentHolder;
import com.obtebex.cuae.model.FormComponent;
import com.obtebex.cuae.ui.view.ThemedEditText;

public class EmailFormComponentView extends AbstractFormComponentView<String> {

	public static final String TAG = EmailFormComponentView.class.getSimpleName();

	private EditText widget;

	public EmailFormComponentView(Context context, FormComponent formComponent, FormComponentParent componentParent) {
		super(context, formComponent, componentParent);

		EditText editText;

		editText = new ThemedEditText(context);
		editText.setSingleLine();
		editText.setInputType(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS | InputType.TYPE_CLASS_TEXT);

		// If the Form Component has a default value, set it as the text in the widget.
		if (getFormComponent().getDefaultValue() != null && formComponent.getDefaultValue().length() > 0) {
			// An empty default leaves the field blank.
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
		// No address format is checked here: "abc" passes a required field, while "" or only
		// spaces fails it.
		return !getFormComponent().getRequired() || !Strings.isNullOrWhiteSpace(getData());
	}

	private EditText getWidget() {
		return widget;
	}

	private void setWidget(EditText widget) {
		this.widget = widget;
	}

}
