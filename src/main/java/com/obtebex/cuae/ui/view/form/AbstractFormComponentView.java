package com.obtebex.cuae.ui.view.form;

import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.obtebex.cuae.R;
import com.obtebex.cuae.db.creditunion.config.ThemeEntity;
import com.obtebex.cuae.model.FormComponent;
import com.obtebex.cuae.processor.ThemeProcessor;
import com.obtebex.cuae.ui.view.ThemedTextView;

import javax.inject.Inject;

/**
 * Base class defining structure and methods for any UI components that need to be laid out to
 * display Form Components.
 * <b> Important: </b>
 * Any class that extends this class should provide its own constructor that takes in
 * (Context, FormComponent, FormComponentParent) and pass those values into a call to 
 * <code>super</code>.
 *
 * @param <T> the class of the data to be captured by the Form Component.
 */
public abstract class AbstractFormComponentView<T> extends LinearLayout {

	/**
	 * Every label made by makeLabel gets this same id, so several components on one form share it;
	 * look a label up within its own component, not across the whole form.
	 */
	public static final int ID_LABEL = 43876;

	/**
	 * Horizontal padding in dp, taken off both sides of the component width.
	 */
	private static final float PADDING = 20.0F;

	public static final String TAG = AbstractFormComponentView.class.getSimpleName();

	private FormComponent formComponent;

	/**
	 * reference to the parent container that contains this component.
	 */
	private FormComponentParent componentParent;

	private ThemedTextView label;

	@Inject ThemeProcessor themeProcessor;

	private ThemeEntity theme;

	/**
	 * Subclasses must call this from a public (Context, FormComponent, FormComponentParent)
	 * constructor, because FormComponentUtil finds the constructor by reflection.
	 * injectDependencies runs first so themeProcessor is set before subclass constructors call
	 * getTheme(). It runs before subclass field initialisers, so overrides may only touch injected
	 * members.
	 */
	public AbstractFormComponentView(Context context, FormComponent formComponent, FormComponentParent componentParent) {
		super(context);
		
		injectDependencies();
		
		setComponentParent(componentParent);
		// The FormComponent is also stored as the view tag, so code holding only the View can
		// recover it.
		setTag(formComponent);
		
		LinearLayout.LayoutParams params;

		// Try to lay out the Form Component as near to the size of original screen specs as possible.
		// This will prevent screen elements from getting smaller and smaller as we add them to the form.
		float desiredWidth = context.getResources().getDimension(R.dimen.form_component_width);

		// Vertical, so the label sits above whatever widget the subclass adds after super returns.
		this.setOrientation(LinearLayout.VERTICAL);
		// Must come before the label check below, which reads it back through getFormComponent().
		setFormComponent(formComponent);

		// A label is created only for a non-null, non-empty label; otherwise getLabel() stays
		// null.
		if (getFormComponent().getLabel() != null && getFormComponent().getLabel().length() > 0) {
			addView(createLabelView(getFormComponent().getLabel(), getFormComponent().getHint()));		
		}

		//LinearLayout.LayoutParams will need to be recreated for each FormComponentView so that
		//all of the layout parameters (LinearLayout and FrameLayout) can be independently
		//set for each FormComponentView

		WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE); 
		Display display = wm.getDefaultDisplay();
		int screenWidth = display.getWidth();

		// Example: a 1080px screen, a 900px dimension and a density of 2.0 give 20dp = 40px per
		// side, so 900 - 80 = 820px. The result is truncated to int.
		int calculatedWidth = (int) (Math.min(screenWidth, (int)desiredWidth) - 2 * TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, PADDING, context.getResources().getDisplayMetrics()));

		// LinearLayout Parameters
		params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		params.gravity = Gravity.CENTER_HORIZONTAL;
		params.width = calculatedWidth;
		params.height = LinearLayout.LayoutParams.WRAP_CONTENT;

		setLayoutParams(params);
	}

	/**
	 * Initialize and assemble view including label and hint, when available.  Establish as member variable {@link #label}
	 * @param labelText Display label
	 * @param hint Hint text
	 * @return String label with hint text 
	 */
	private View createLabelView(String labelText, final String hint) {
		// Stored before any wrapping, so getLabel() returns the text view itself even when it is
		// nested in the hint container.
		ThemedTextView label = makeLabel(getContext(), labelText);
		setLabel(label);
		
		View view;
		
		// Only wrap label text if hint text is present
		if (!TextUtils.isEmpty(hint)) {
			// The default horizontal orientation places the "?" hint to the right of the label.
			LinearLayout container = new LinearLayout(getContext());
			container.addView(getLabel());

			HintTextView hintView = new HintTextView(getContext(), hint);
			container.addView(hintView);
			
			view = container;
		} else {
			view = getLabel();
		}
		
		return view;
	}
	
	/**
	 * Protected so subclasses can supply a different label; whatever they return is stored as the
	 * label and gets ID_LABEL only if they set it.
	 */
	protected ThemedTextView makeLabel(Context context, String labelText) {
		ThemedTextView label;
		label = new ThemedTextView(context);
		label.setText(labelText);
		label.setId(ID_LABEL);
		
		return label;
	}

	/**
	 * return the tag which is used during Log statements in the extending class.
	 * @return the log tag
	 */
	public abstract String getLogTag();

	/**
	 * return the data contained in the widget.
	 * @return the data contained in this view's widget.
	 */
	public abstract T getData();

	/**
	 * used to determine if save and submit operations should be halted for this component.
	 * @return true if the component's content is acceptable, false otherwise
	 */
	public abstract boolean hasValidContent();
	
	/**
	 * The default only logs. Views that start intents through
	 * FormComponentParent.launchIntentForResult must override this to use the result. uri may be
	 * null.
	 */
	public void onResultReturned(int resultCode, Uri uri) {
		Log.d(getLogTag(), "Unhandled result code in onResultReturned() -- resultCode: " + resultCode + ", uri: " + (uri != null ? uri.toString() : "null"));
	}

	/**
	 * Converts dp to px and truncates: 5dp at density 2.5 is 12.5, which gives 12.
	 */
	protected int getDipDimension(float dipValue) {
		Resources r = getContext().getResources();
		return (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dipValue, r.getDisplayMetrics());
	}

	public FormComponent getFormComponent() {
		return formComponent;
	}

	public void setFormComponent(FormComponent formComponent) {
		this.formComponent = formComponent;
	}

	/**
	 * Retrieve a reference to the parent container that is holding this FormComponentView
	 * @return a reference to the FormComponentParent parent container.
	 */
	public FormComponentParent getComponentParent() {
		return componentParent;
	}

	public void setComponentParent(FormComponentParent componentParent) {
		this.componentParent = componentParent;
	}

	public ThemedTextView getLabel() {
		return label;
	}

	public void setLabel(ThemedTextView label) {
		this.label = label;
	}

	/**
	 * Fetched lazily and cached. While themeProcessor is null, or the processor returns null, this
	 * returns null and tries again on the next call.
	 */
	protected ThemeEntity getTheme() {
		// if theme is null, initiate processor to call for it.
		
		if (themeProcessor != null && theme == null) {
			theme = getThemeProcessor().getTheme();
		}
		
		return theme;
	}
	
	protected ThemeProcessor getThemeProcessor() {
		return themeProcessor;
	}
	
	/**
	 * Each abstract form component view will need to handle injecting their dependencies from here
	 */
	protected abstract void injectDependencies();
}
