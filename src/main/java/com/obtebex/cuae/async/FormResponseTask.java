/*
 * Submits one FormResponse in the background by running a FormResponseMethod with the context and
 * preferences, without going through the plugin web service.
 */
package com.obtebex.cuae.async;

import android.content.Context;

import com.obtebex.cuae.model.FormResponse;
import com.obtebex.cuae.rest.method.RestMethodResult;
import com.obtebex.cuae.rest.method.plugin.FormResponseMethod;
import com.obtebex.cuae.util.SharedPreferencesUtil;

public class FormResponseTask extends BasePluginTask<FormResponse,Void,FormResponse> {

    public static final String TAG = "FormResponseTask";

    private SharedPreferencesUtil prefs;

    public FormResponseTask(Context context, SharedPreferencesUtil prefs){
        // No plugin service is passed, so getPluginService returns null for this task.
        super(context, null);
        setPrefs(prefs);
    }

    @Override
    protected RestMethodResult<FormResponse> doInBackground(FormResponse ... formResponse) {
        // Only the first FormResponse is sent. A null or empty argument list fails fast with
        // IllegalArgumentException.
        if (formResponse == null || formResponse.length < 1){
            throw new IllegalArgumentException("Must supply a FormResponse as a parameter.");
        }
        return new FormResponseMethod(getContext(), getPrefs(), formResponse[0]).execute();
    }

    private SharedPreferencesUtil getPrefs() {
        return prefs;
    }

    void setPrefs(SharedPreferencesUtil prefs) {
        this.prefs = prefs;
    }
}
