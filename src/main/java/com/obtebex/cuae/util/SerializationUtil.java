/*
 * Turns a JSON array, given either as text or as a parsed JSONArray, into a list by passing each
 * element, which must be an object, to a Mapper in order.
 */
package com.obtebex.cuae.util;

import com.obtebex.cuae.interfaces.Mapper;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SerializationUtil {
    public static <T> List<T> deserializeListFromJsonString(String jsonString, Mapper<JSONObject, T> mapper) {
        try {
            final JSONArray jsonArray = new JSONArray(jsonString);
            return deserializeListFromJsonArray(jsonArray, mapper);
        } catch (JSONException e) {
            // Text that does not parse as a JSON array is rethrown as an unchecked exception.
            throw new RuntimeException(e);
        }
    }

    public static <T> List<T> deserializeListFromJsonArray(JSONArray jsonArray, Mapper<JSONObject, T> mapper) {
        final int objectsCount = jsonArray.length();
        final List<T> result = new ArrayList<>(objectsCount);

        // An element that is not an object, or one the mapper fails on, aborts the whole call with
        // a RuntimeException; an empty array gives an empty list.
        for (int i = 0; i < objectsCount; i++) {
            try {
                final JSONObject object = jsonArray.getJSONObject(i);
                result.add(mapper.map(object));
            } catch (Throwable e) {
                throw new RuntimeException(e);
            }
        }

        return result;
    }
}
