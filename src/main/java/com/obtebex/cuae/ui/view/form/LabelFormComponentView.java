/*
 * Shows a form component's label as a large, bold heading; it holds no data and takes no part in
 * validation.
 */
package com.obtebex.cuae.ui.view.form;

import android.content.Context;
import android.graphics.Typeface;

import androidx.annotation.NonNull;

import com.obtebex.cuae.dagger.ComponentHolder;
import com.obtebex.cuae.model.FormComponent;

public class LabelFormComponentView extends AbstractFormComponentView<Void> {

	public static final String TAG = LabelFormComponentView.class.getSimpleName();

	public LabelFormComponentView(@NonNull Context context,
								  @NonNull FormComponent formComponent,
								  @NonNull FormComponentParent parent) {
		super(context, formComponent, parent);

		// Reuses a label the base class may already have created; otherwise it builds one, using
		// empty text when the component has no label.
		if (getLabel() == null) {
			String text = getFormComponent().getLabel() != null ? getFormComponent().getLabel() : "";

			setLabel(makeLabel(context, text));
		}

		// The text appearance is applied before the typeface, so the bold setting takes effect
		// last.
		getLabel().setTextAppearance(context, android.R.attr.textAppearanceLarge);
		getLabel().setTypeface(Typeface.DEFAULT_BOLD);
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
	public Void getData() {
		// This view always throws here, so callers must check the component type before asking for
		// data.
		throw new RuntimeException(new NoSuchMethodException(TAG + " has no data"));
	}

	@Override
	public boolean hasValidContent() {
		// Validation should never apply to a LabelFormComponentView
		return false;
	}
}
