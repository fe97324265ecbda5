/*
 * Base list fragment for location data that finds its LocationCallback on attach. The callback is
 * the host activity when the activity's intent carries a true IS_TEST extra; otherwise it is the
 * parent fragment. A host of the wrong type is rethrown as a ClassCastException naming the class
 * expected to implement the interface. Subclasses reach the callback through getCallback.
 */
package com.obtebex.cuae.ui.plugin.locations;

import android.app.Activity;

import com.obtebex.cuae.db.creditunion.locations.LocationEntity;
import com.obtebex.cuae.interfaces.LocationCallback;
import com.obtebex.cuae.ui.base.list.PluginListFragment;

import java.util.List;

public abstract class BaseLocationCallbackFragment extends PluginListFragment<List<LocationEntity>> implements LocationCallback {

    public static final String IS_TEST = TAG + ".is_test";

    private LocationCallback callback;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Class of the object expected to implement the callback, for the error message
        Class<?> callbackClass = null;
        try {
            // A missing extra reads as false, so the parent fragment is the usual source of the
            // callback.
            if (activity.getIntent().getBooleanExtra(IS_TEST, false)) {
                callbackClass = activity.getClass();
                setCallback((LocationCallback) activity);
            } else {
                if (getParentFragment() != null) {
                    callbackClass = getParentFragment().getClass();
                }
                setCallback((LocationCallback) getParentFragment());
            }
        } catch (ClassCastException e) {
            throw new ClassCastException(callbackClass.getName()
                + " must implement "
                + LocationCallback.class.getName());
        }
    }

    protected LocationCallback getCallback() {
        return callback;
    }

    protected void setCallback(LocationCallback callback) {
        this.callback = callback;
    }
}
