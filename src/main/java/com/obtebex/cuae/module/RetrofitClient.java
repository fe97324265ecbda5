/*
 * Hands out one Retrofit instance per base URL, building it with a Gson converter on first request
 * and caching it in a static map so later calls with the same URL reuse it.
 */
package com.obtebex.cuae.module;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitClient {

    private static Map<String, Retrofit> clients = new HashMap<>();

    public static Retrofit getClient(String baseUrl) {

        if (clients.containsKey(baseUrl)) {
            return clients.get(baseUrl);
        }

        Retrofit client = new Retrofit.Builder().baseUrl(baseUrl).addConverterFactory(GsonConverterFactory.create()).build();
        clients.put(baseUrl, client);

        return client;
    }
}
