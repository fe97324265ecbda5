/*
 * Provides a signature-capture form field: a drawing SignatureView at a fixed height with a Clear
 * button placed after it. getData returns the bitmap the SignatureView generates, and validation
 * checks whether the signature was modified. The SignatureView is kept in widget so that both
 * methods can reach it after construction.
 */
package com.obtebex.cuae.ui.view.form;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.obtebex.cuae.R;
import com.obtebex.cuae.dagger.ComponentHolder;
import com.obtebex.cuae.model.FormComponent;
import com.obtebex.cuae.ui.view.SignatureView;
import com.obtebex.cuae.ui.view.ThemedButton;

public class SignatureFormComponentView extends AbstractFormComponentView<Bitmap> {

	public static final String TAG = SignatureFormComponentView.class.getSimpleName();

	/**
	 * A raw size passed through getDipDimension to set the signature area's height.
	 */
	private static final int HEIGHT = 175;

	private SignatureView widget;

	public SignatureFormComponentView(@NonNull Context context,
									  @NonNull FormComponent formComponent,
									  @NonNull FormComponentParent parent) {
		super(context, formComponent, parent);

		addSignatureView();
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

	/**
	 * The bitmap is produced by the SignatureView on each call, not cached here.
	 */
	@Override
	public Bitmap getData() {
		// Get the bitmap of the signature image
		return getWidget().getGeneratedBitmap();
	}

	/**
	 * An optional field always passes, and a required one passes only after the signature view
	 * reports it was modified.
	 */
	@Override
	public boolean hasValidContent() {
		// Validate that signature has been modified, if required
		return getFormComponent().getRequired()
			? getWidget().isModified()
			: true;
	}

	private void addSignatureView() {
		final SignatureView signatureView = new SignatureView(getContext());
		// The view fills the parent's width, and its height comes from HEIGHT.
		signatureView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, getDipDimension(HEIGHT)));

		// Add a clear button
		final Button button = new ThemedButton(getContext());
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
			LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		// The Clear button keeps its natural size and is right-aligned.
		params.gravity = Gravity.RIGHT;
		button.setLayoutParams(params);
		button.setText(R.string.clear);
		button.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// The signature view is captured as a final local, because the field is assigned
				// only at the end of this method.
				signatureView.clearSig();
			}
		});

		// The signature view is added before the button, so the button comes after it in the
		// layout.
		addView(signatureView);
		addView(button);

		setWidget(signatureView);
	}

	private SignatureView getWidget() {
		return widget;
	}

	private void setWidget(SignatureView widget) {
		this.widget = widget;
	}
}
