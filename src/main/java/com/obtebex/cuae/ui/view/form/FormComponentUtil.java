/*
 * Turns a FormComponent into its on-screen view and reads results back. instantiateView maps the
 * component's type to a view class through getViewClassForComponentType and builds it by
 * reflection with the (Context, FormComponent, FormComponentParent) constructor that
 * AbstractFormComponentView's documentation requires. getDataFromView and
 * getMessageForInavlidComponentView then read a view's data or build a message naming its
 * component's label.
 */
package com.obtebex.cuae.ui.view.form;

import android.content.Context;
import android.util.Log;

import com.obtebex.cuae.R;
import com.obtebex.cuae.model.FormComponent;
import com.obtebex.cuae.model.enums.FormComponentType;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.Locale;

public class FormComponentUtil {

	public Class<? extends AbstractFormComponentView> getViewClassForComponentType(FormComponentType type) {
		Class<? extends AbstractFormComponentView> formComponentView;
		
		switch(type) {
			case TEXT_BOX:
				formComponentView = TextBoxFormComponentView.class;
				break;
			case CHECK_BOX:
				formComponentView = CheckBoxFormComponentView.class;
				break;
			case EMAIL:
				formComponentView = EmailFormComponentView.class;
				break;
			case NUMBER:
				formComponentView = NumberFormComponentView.class;
				break;
			case DATE:
				formComponentView = DateFormComponentView.class;
				break;
			case WEBSITE:
				formComponentView = WebsiteFormComponentView.class;
				break;
			case CHOICE:
				formComponentView = ChoiceFormComponentView.class;
				break;
			case IMAGE:
				formComponentView = ImageFormComponentView.class;
				break;
			case SIGNATURE:
				formComponentView = SignatureFormComponentView.class;
				break;
			case LABEL:
				formComponentView = LabelFormComponentView.class;
				break;
			default:
				// Any type without a case maps to null.
				formComponentView = null;
				break;
		}
		
		return formComponentView;
	}
	
    public AbstractFormComponentView instantiateView(Context context, FormComponent formComponent,
            FormComponentParent componentParent, String logTag) {
        AbstractFormComponentView mainComponentView = null;

        FormComponentType type = formComponent.getType();

        // An unmapped type gives a null class here, and getConstructor on it throws
        // NullPointerException, which none of the catches below handle, so it escapes unwrapped
        // and unlogged.
        Class<? extends AbstractFormComponentView> viewClass = getViewClassForComponentType(type);
        Constructor<? extends AbstractFormComponentView> constructor;

        try {
            // Needs a public constructor with exactly these three parameter types. getConstructor
            // does not see non-public ones, so a subclass without it lands in the
            // NoSuchMethodException branch.
            constructor = viewClass.getConstructor(Context.class, FormComponent.class, FormComponentParent.class);
            mainComponentView = constructor.newInstance(context, formComponent, componentParent);
        } catch(NoSuchMethodException e) {
            // Each reflective failure is logged under the caller's tag and rethrown unchecked with
            // the type in the message, so a normal return always gives a fully built view. A
            // constructor that throws arrives as InvocationTargetException with the real cause
            // inside.
            Log.e(logTag, e.getMessage(), e);
            throw new RuntimeException("Exception handling FormComponent type: " + type.toString(), e);
        } catch(IllegalArgumentException e) {
            Log.e(logTag, e.getMessage(), e);
            throw new RuntimeException("Exception handling FormComponent type: " + type.toString(), e);
        } catch(InstantiationException e) {
            Log.e(logTag, e.getMessage(), e);
            throw new RuntimeException("Exception handling FormComponent type: " + type.toString(), e);
        } catch(IllegalAccessException e) {
            Log.e(logTag, e.getMessage(), e);
            throw new RuntimeException("Exception handling FormComponent type: " + type.toString(), e);
        } catch(InvocationTargetException e) {
            Log.e(logTag, e.getMessage(), e);
            throw new RuntimeException("Exception handling FormComponent type: " + type.toString(), e);
        }

        return mainComponentView;
    }

	@SuppressWarnings("rawtypes")
    public <T> T getDataFromView(AbstractFormComponentView view) {
		// The cast to T is unchecked and erased, so a mismatch only shows at the caller's
		// assignment. Reading a CheckBoxFormComponentView into a String variable throws
		// ClassCastException there, since its getData returns a Boolean.
		return ((AbstractFormComponentView<T>)view).getData();
	}
	
	public String getMessageForInavlidComponentView(Context context, AbstractFormComponentView view) {
		FormComponent component = view.getFormComponent();
		String label = component.getLabel();
		return String.format(Locale.getDefault(), context.getString(R.string.invalid_form_field), label);
	}
}
