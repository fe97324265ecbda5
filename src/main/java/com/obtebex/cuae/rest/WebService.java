/*
 * Retrofit interface with two JSON GET calls: an ATM location search and a free-text suggestion
 * lookup.
 */
package com.obtebex.cuae.rest;

import com.obtebex.cuae.ui.plugin.locations.pojo.AtmLocationResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Query;

/**
 * Retrofit classes to handle the restful calls.
 */
public interface WebService {

    /**
     * The path is relative to the Retrofit base URL. Latitude, longitude, format flag and charter
     * number are sent as query parameters.
     */
    @GET("prod/ATMSearch")
    @Headers("Content-Type: application/json")
    Call<AtmLocationResponse> getLocations(@Query("lat") double pinnedLatitude,
                                           @Query("lng") double pinnedLongitude,
                                           @Query("useObtebexFormat") boolean useObtebexFormat,
                                           @Query("charterNum") String uniqueId);

    /**
     * The path "." resolves to the base URL itself, and the search text is sent as the q
     * parameter. The result is left untyped as Object.
     */
    @GET(".")
    @Headers("Content-Type: application/json")
    Call<Object> getCUSuggestions(
            @Query("q") String query);
}
