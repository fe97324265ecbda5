/*
 * Parses one form field description from JSON once, in the constructor, and exposes the results
 * through getters. Missing keys are tolerated: strings become null, the two boolean flags false,
 * multiline stays null and the values become an empty array.
 */
package com.obtebex.cuae.model;

import com.obtebex.cuae.model.enums.FormComponentType;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One component (field) of a form, as the form's components JSON describes it.
 */
public class FormComponent {

    private FormComponentType type;
    private String label;
    private String hint;
    private String defaultValue;
    private boolean required;
    private boolean multiselect;
    private Boolean multiline;
    private String[] values;

    public FormComponent(JSONObject json) throws JSONException {
        // Unknown types give a null type; such components are left out of the form
        type = FormComponentType.fromString(json.optString("type"));
        label = optString(json, "label");
        hint = optString(json, "hint");
        defaultValue = optString(json, "default_value");
        required = json.optBoolean("required");
        multiselect = json.optBoolean("multiselect");
        // multiline is a Boolean, so null tells a missing or null key apart from an explicit
        // false.
        if (!json.isNull("multiline")) {
            multiline = json.getBoolean("multiline");
        }

        JSONArray valuesArray = json.optJSONArray("values");
        // With no values array the length is 0, so the loop below never touches the null
        // valuesArray; for ["a","b"] the result is a two-element array.
        values = new String[valuesArray != null ? valuesArray.length() : 0];
        for (int i = 0; i < values.length; i++) {
            values[i] = valuesArray.getString(i);
        }
    }

    /**
     * JSONObject.optString gives an empty string for a missing key, whereas this returns null for
     * a missing or JSON-null key.
     */
    private static String optString(JSONObject json, String key) throws JSONException {
        return json.isNull(key) ? null : json.getString(key);
    }

    public FormComponentType getType() {
        return type;
    }

    public String getLabel() {
        return label;
    }

    public String getHint() {
        return hint;
    }

    public String getDefaultValue() {
        return defaultValue;
    }

    public boolean getRequired() {
        return required;
    }

    public boolean getMultiselect() {
        return multiselect;
    }

    public Boolean getMultiline() {
        return multiline;
    }

    public String[] getValues() {
        return values;
    }
}
