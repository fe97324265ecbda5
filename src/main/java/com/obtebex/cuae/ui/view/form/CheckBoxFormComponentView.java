/*
 * Form component view for a yes/no field. The base constructor injects dependencies and adds the
 * label first, then this constructor appends a single CheckBox, whose checked state is the
 * captured data.
 */
package com.obtebex.cuae.ui.view.form;

import android.content.Context;
import android.widget.CheckBox;

import com.obtebex.cuae.dagger.ComponentHolder;
import com.obtebex.cuae.model.FormComponent;

public class CheckBoxFormComponentView extends AbstractFormComponentView<Boolean> {

	public static final String TAG = CheckBoxFormComponentView.class.getSimpleName();

	private CheckBox widget;

	public CheckBoxFormComponentView(Context context, FormComponent formComponent, FormComponentParent componentParent) {
		super(context, formComponent, componentParent);

		CheckBox checkBox;

		checkBox = new CheckBox(context);

		addView(checkBox);

		setWidget(checkBox);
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
	public Boolean getData() {
		// Reports the box's current state, so a box the user never touched yields false.
		return new Boolean(getWidget().isChecked());
	}

	@Override
	public boolean hasValidContent() {
		// A checkbox has no empty state, so it never blocks save or submit, even when the
		// component is marked required.
		return true;
	}

	private CheckBox getWidget() {
		return widget;
	}

	private void setWidget(CheckBox widget) {
		this.widget = widget;
	}

}
