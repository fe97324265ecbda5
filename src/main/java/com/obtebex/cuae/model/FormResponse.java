/*
 * Collects a form's answers when it is constructed, by asking FormComponentUtil for the data of
 * each component view except labels, and keeps them in insertion order. toJson later wraps them as
 * a "form_response" object holding the form id and a "components" array, with one object per
 * component giving its label, type and value. Each value is converted by its runtime type: string
 * arrays become JSON arrays, a Uri is decoded through the content resolver and sent as base64
 * JPEG, a Bitmap as base64 PNG, and null as JSON null.
 */
package com.obtebex.cuae.model;

import android.content.ContentResolver;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.Base64;

import com.obtebex.cuae.model.enums.FormComponentType;
import com.obtebex.cuae.ui.view.form.AbstractFormComponentView;
import com.obtebex.cuae.ui.view.form.FormComponentUtil;
import com.obtebex.cuae.util.BitmapUtil;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The answers a user gave to a form. The values are read from the views when the response is
 * made; images are encoded only when the JSON is built, off the main thread.
 */
public class FormResponse {

    private static final String KEY_FORM_RESPONSE = "form_response";
    private static final String KEY_FORM_ID = "form_id";
    private static final String KEY_COMPONENTS = "components";
    private static final String KEY_LABEL = "label";
    private static final String KEY_TYPE = "type";
    private static final String KEY_VALUE = "value";

    /**
     * The size limit handed to BitmapUtil.decodeBitmap for Uri images, alongside the 0–100 JPEG
     * quality used to compress them.
     */
    private static final int MAX_IMAGE_SIZE = 1200;
    private static final int JPEG_QUALITY = 80;

    /**
     * LinkedHashMap keeps the order in which the view map was iterated, so the components appear
     * in the JSON in that same order. Keys compare by identity, since FormComponent defines no
     * equals.
     */
    private Map<FormComponent, Object> values = new LinkedHashMap<>();
    private ContentResolver contentResolver;
    private int formId;

    public FormResponse(Map<FormComponent, AbstractFormComponentView<?>> componentViewMap,
                        FormComponentUtil formComponentUtil, ContentResolver contentResolver, int formId) {
        for (Map.Entry<FormComponent, AbstractFormComponentView<?>> entry : componentViewMap.entrySet()) {
            // LABEL components are skipped, so they never appear among the submitted components.
            if (entry.getKey().getType() != FormComponentType.LABEL) {
                Object data = formComponentUtil.getDataFromView(entry.getValue());
                values.put(entry.getKey(), data);
            }
        }
        this.contentResolver = contentResolver;
        this.formId = formId;
    }

    public int getFormId() {
        return formId;
    }

    public JSONObject toJson() throws JSONException, IOException {
        JSONArray components = new JSONArray();
        for (Map.Entry<FormComponent, Object> entry : values.entrySet()) {
            JSONObject component = new JSONObject();
            component.put(KEY_LABEL, entry.getKey().getLabel());
            // The type is sent as its getValue text rather than the enum constant name.
            component.put(KEY_TYPE, entry.getKey().getType().getValue());
            component.put(KEY_VALUE, toJsonValue(entry.getValue()));
            components.put(component);
        }

        JSONObject formResponse = new JSONObject();
        formResponse.put(KEY_FORM_ID, formId);
        formResponse.put(KEY_COMPONENTS, components);

        JSONObject json = new JSONObject();
        json.put(KEY_FORM_RESPONSE, formResponse);
        return json;
    }

    // Choices become an array, images base64 text, anything else stays as it is
    private Object toJsonValue(Object data) throws JSONException, IOException {
        // Returning JSONObject.NULL instead of null keeps the "value" key in the component object;
        // put with a null value would remove the key.
        if (data == null) {
            return JSONObject.NULL;
        } else if (data instanceof String[]) {
            JSONArray choices = new JSONArray();
            for (String choice : (String[]) data) {
                choices.put(choice);
            }
            return choices;
        } else if (data instanceof Uri) {
            // A Uri image that cannot be decoded aborts the whole toJson with an IOException
            // instead of sending an empty value.
            Bitmap image = BitmapUtil.decodeBitmap(contentResolver, (Uri) data, MAX_IMAGE_SIZE);
            if (image == null) {
                throw new IOException("Could not decode the image " + data);
            }
            return toBase64(image, Bitmap.CompressFormat.JPEG, JPEG_QUALITY);
        } else if (data instanceof Bitmap) {
            // Bitmaps are compressed as lossless PNG, for which the quality argument of 100 is
            // ignored.
            return toBase64((Bitmap) data, Bitmap.CompressFormat.PNG, 100);
        }
        return data;
    }

    private String toBase64(Bitmap bitmap, Bitmap.CompressFormat format, int quality) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        bitmap.compress(format, quality, bytes);
        // NO_WRAP keeps the base64 text on one line, without the line breaks Base64.DEFAULT
        // inserts every 76 characters.
        return Base64.encodeToString(bytes.toByteArray(), Base64.NO_WRAP);
    }
}
