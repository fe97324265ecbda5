package com.obtebex.cuae.util;

import com.google.gson.Gson;

/**
 * The one {@link Gson} instance of the app.
 */
public class GsonUtils {

    private static final Gson GSON = new Gson();

    public static Gson getGson() {
        return GSON;
    }
}
