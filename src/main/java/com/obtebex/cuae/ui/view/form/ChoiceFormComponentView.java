/*
 * Shows a form component's fixed list of values in a Spinner and returns the chosen values as a
 * string array. The component's multiselect flag picks the adapter at construction and picks
 * again, in getData, how selections are read, so the two readings must agree for the life of the
 * view. Both adapters receive the theme from getTheme(), which works here because the base
 * constructor has already run injectDependencies() before this constructor body starts.
 */
package com.obtebex.cuae.ui.view.form;

import android.content.Context;
import android.widget.Spinner;

import com.obtebex.cuae.adapter.FormMultipleChoiceSpinnerAdapter;
import com.obtebex.cuae.adapter.SingleChoiceSpinnerAdapter;
import com.obtebex.cuae.dagger.ComponentHolder;
import com.obtebex.cuae.model.FormComponent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * UI Component View for displaying Form Components of type "Choice".
 */
public class ChoiceFormComponentView extends AbstractFormComponentView<String[]> {

	public static final String TAG = ChoiceFormComponentView.class.getSimpleName();

	private Spinner widget;
	
	/**
	 * Set only for multiselect components and left null for single-select ones, so only the
	 * multiselect path may read it.
	 */
	private FormMultipleChoiceSpinnerAdapter spinnerAdapter;

	public ChoiceFormComponentView(Context context, FormComponent formComponent, FormComponentParent componentParent) {
		super(context, formComponent, componentParent);

		Spinner spinner;

		spinner = new Spinner(context);

		ArrayList<String> items = new ArrayList<String>(Arrays.asList(getFormComponent().getValues()));
		
		if (getFormComponent().getMultiselect()) {
			setMultiChoiceSpinnerAdapter(new FormMultipleChoiceSpinnerAdapter(getTheme(), items));
			spinner.setAdapter(getMultiChoiceSpinnerAdapter());
		} else {
		    // single-select components use their own adapter
		    SingleChoiceSpinnerAdapter spinnerAdapter = new SingleChoiceSpinnerAdapter(items, getTheme());
		    spinner.setAdapter(spinnerAdapter);

		}

		setWidget(spinner);
		addView(getWidget());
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
	public String[] getData() {
		List<String> strings;

		if (getFormComponent().getMultiselect()) {
			strings = getMultiChoiceSpinnerAdapter().getSelectedItems();
		} else {
		    // The single-select path always yields exactly one element, the spinner's current
		    // item, so the array has length 1.
		    strings = new ArrayList<String>(1);
		    strings.add((String)getWidget().getSelectedItem());
		}

		String[] data = new String[strings.size()];

		strings.toArray(data);

		return data;
	}
	
	/**
	 * Valid when the component is not required or at least one choice is selected.
	 */
	@Override
	public boolean hasValidContent() {
		// A required multiselect passes only with at least one selected item. A required
		// single-select passes whenever getData returns its one element.
		return !getFormComponent().getRequired() || getData().length > 0;
	}

	public FormMultipleChoiceSpinnerAdapter getMultiChoiceSpinnerAdapter() {
		return spinnerAdapter;
	}

	public void setMultiChoiceSpinnerAdapter(FormMultipleChoiceSpinnerAdapter spinnerAdapter) {
		this.spinnerAdapter = spinnerAdapter;
	}

	public Spinner getWidget() {
		return widget;
	}

	public void setWidget(Spinner widget) {
		this.widget = widget;
	}

}
