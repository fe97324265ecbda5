/*
 * Supplies map locations either from stored CMS data or from a remote ATM location web service,
 * and filters both with an optional LocationsFilter. getLocations picks the source. The user's
 * position, passed in or found on the device, drives a blocking Retrofit call, and the converted
 * results are cached by coordinates and filter. Failures do not throw: they set an error flag and
 * a string resource id, which callers read through hasError and getErrorCode once the request
 * returns.
 */
package com.obtebex.cuae.processor;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.util.Log;

import androidx.core.app.ActivityCompat;

import com.annimon.stream.Stream;
import com.google.android.gms.maps.model.LatLng;
import com.obtebex.cuae.R;
import com.obtebex.cuae.db.creditunion.config.ConfigDao;
import com.obtebex.cuae.db.creditunion.contacts.ContactsDao;
import com.obtebex.cuae.db.creditunion.locations.LocationEntity;
import com.obtebex.cuae.db.creditunion.locations.LocationsDao;
import com.obtebex.cuae.model.LocationType;
import com.obtebex.cuae.module.RetrofitClient;
import com.obtebex.cuae.rest.WebService;
import com.obtebex.cuae.ui.plugin.locations.LocationsFilter;
import com.obtebex.cuae.ui.plugin.locations.MapFragment;
import com.obtebex.cuae.ui.plugin.locations.pojo.AtmLocation;
import com.obtebex.cuae.ui.plugin.locations.pojo.AtmLocationList;
import com.obtebex.cuae.ui.plugin.locations.pojo.AtmLocationResponse;
import com.obtebex.cuae.util.SharedPreferencesUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import retrofit2.Call;
import retrofit2.Response;

public class LocationProcessor {
    public static final String TAG = "LocationProcessor";
    public static final String SEARCH_TYPE_CMS = "CMS";
    public static final String SEARCH_TYPE_API = "API";
    private final SharedPreferencesUtil prefsUtil;
    private final ContactsDao contactsDao;
    private final LocationsDao locationsDao;
    private final ConfigDao configDao;
    /**
     * Set on failure by getBestLocation and makeAPINetworkCall, and cleared only at the start of
     * getLocations. While it is set, the API path returns an empty list.
     */
    private boolean encounteredLocationServicesError = false;
    /**
     * R.string resource id for the latest failure message. It is never reset, so it only means
     * something while hasError is true.
     */
    private int errorCode;
    /**
     * Maps a key built from coordinates and filter to converted API results. Entries are never
     * removed, so repeating a query with exactly the same coordinates and filter skips the
     * network.
     */
    private ConcurrentHashMap<String, List<LocationEntity>> locationCache;

    public LocationProcessor(SharedPreferencesUtil prefsUtil, ContactsDao contactsDao, LocationsDao locationsDao, ConfigDao configDao) {
        this.prefsUtil = prefsUtil;
        this.contactsDao = contactsDao;
        this.locationsDao = locationsDao;
        this.configDao = configDao;
        locationCache = new ConcurrentHashMap<>();
    }

    /**
     * Joins the doubles with dashes: for example, 40.5 and -73.2 with no filter give "40.5--73.2".
     * With a filter, the radius, both flags and the credit union are appended with no separators
     * between them. Keys match only on exactly equal doubles, so a slightly different position
     * misses the cache.
     */
    private String getLocationsCacheKey(double latitude, double longitude, LocationsFilter filter) {
        if (filter == null) {
            return latitude + "-" + longitude;
        } else {
            return latitude + "-" + longitude + "-" + filter.radius() + filter.surchargeFreeOnly() + filter.favoritesOnly() + filter.creditUnion();
        }
    }

    public int getErrorCode() {
        return errorCode;
    }

    public boolean hasError() {
        return encounteredLocationServicesError;
    }

    private List<LocationEntity> getLocationsFromCache(double latitude, double longitude, LocationsFilter filter) {
        return locationCache.get(getLocationsCacheKey(latitude, longitude, filter));
    }

    private void setLocationsInCache(double latitude, double longitude, LocationsFilter filter, List<LocationEntity> locations) {
        locationCache.put(getLocationsCacheKey(latitude, longitude, filter), locations);
    }

    public void insertLocation(List<LocationEntity> locations, LocationType type) {
        locationsDao.updateLocations(locations, type);
    }

    public boolean usingPocketCU() {
        return configDao.getLocationSettings().isUsePocketCU();
    }

    /**
     * Unfiltered request with no position given, so the API path asks the device for the user's
     * location.
     */
    public List<LocationEntity> getLocations(LocationType type, Context context) {
        return getLocations(type, context, null, null);
    }


    /**
     * Clears the error flag first so that hasError describes only this call. BRANCH always comes
     * from the CMS DAO. Other types also come from the CMS DAO when the location settings do not
     * use PocketCU. Only then are the settings read, because the || short-circuits. The remaining
     * types go to the API.
     */
    public List<LocationEntity> getLocations(LocationType type, Context context, LocationsFilter filter, LatLng currentUserLocation) {
        Log.e("ATMMapFragment", "getLocations enter");
        encounteredLocationServicesError = false;
        if (type.equals(LocationType.BRANCH) || !usingPocketCU()) {
            return getLocationsFromCMS(type, filter, context);
        } else {
            return getLocationsFromAPI(context, filter, currentUserLocation);
        }
    }

    /**
     * Uses the passed position when there is one and otherwise asks the device. Results already
     * cached for the same key are returned without a network call. A failed call returns an empty
     * list before caching, but a successful response without a location list caches an empty list.
     */
    public List<LocationEntity> getLocationsFromAPI(Context context, LocationsFilter filter, LatLng currentUserLocation) {
        Log.e("ATMMapFragment", "getLocationsFromAPI enter");
        double latitude;
        double longitude;

        if (currentUserLocation == null) {
            Location location = getBestLocation(context);

            // getBestLocation returns null and sets this flag when there is no fix, so this check
            // guards the dereference below and avoids the network call.
            if (encounteredLocationServicesError) {
                return Collections.emptyList();
            }

            latitude = location.getLatitude();
            longitude = location.getLongitude();
        } else {
            latitude = currentUserLocation.latitude;
            longitude = currentUserLocation.longitude;
        }

        List<LocationEntity> locations = getLocationsFromCache(latitude, longitude, filter);
        if (locations != null) {
            return locations;
        }

        AtmLocationResponse atmLocationResponse = makeAPINetworkCall(latitude, longitude, filter, context);
        locations = convertResponseToLocationList(atmLocationResponse, filter, SEARCH_TYPE_API, context);

        // Set by makeAPINetworkCall on an IOException or an unsuccessful status. The null response
        // has already turned into an empty list, and returning here keeps that empty list out of
        // the cache.
        if (encounteredLocationServicesError) {
            return Collections.emptyList();
        }

        setLocationsInCache(latitude, longitude, filter, locations);

        return locations;
    }

    /**
     * Gets the fix from MapFragment. On null it sets the error flag and picks the message by
     * permission state: without fine location permission it uses the no-permission message,
     * otherwise the cannot-find-location one. When a location is found, the error state is left
     * untouched.
     */
    public Location getBestLocation(Context context) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location location = MapFragment.getBestUserLocation(context, locationManager);

        if (location == null) {
            encounteredLocationServicesError = true;

            int permissionCheck = ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION);

            if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
                errorCode = R.string.no_location_permissions_message;
            } else {
                errorCode = R.string.cannot_find_current_location_message;
            }
        }

        return location;
    }

    /**
     * Builds a Retrofit service for the URL in the aws_client_url string resource and runs the
     * request synchronously with execute, which blocks the calling thread. The charter number is
     * the filter's credit union, or "" with no filter, and the format flag is always true. An
     * IOException or an unsuccessful HTTP status sets the flag and the unavailable message and
     * returns null. Otherwise the body is returned, and it may itself be null.
     */
    public AtmLocationResponse makeAPINetworkCall(double latitude, double longitude, LocationsFilter filter, Context context) {
        Log.e("LocationProcessor", "makeAPINetworkCall -> enter ");
        WebService mainService = RetrofitClient.getClient(context.getString(R.string.aws_client_url)).create(WebService.class);

        boolean useObtebexFormat = true;
        String charterNum = filter == null ? "" : filter.creditUnion();

        Log.e("LocationProcessor", "makeAPINetworkCall -> latitude = " + latitude);
        Log.e("LocationProcessor", "makeAPINetworkCall -> longitude = " + longitude);
        Log.e("LocationProcessor", "makeAPINetworkCall -> useObtebexFormat = " + useObtebexFormat);
        Log.e("LocationProcessor", "makeAPINetworkCall -> charterNum = " + charterNum);
        Log.e("LocationProcessor", "makeAPINetworkCall -> change latitude = " + latitude);
        Log.e("LocationProcessor", "makeAPINetworkCall -> change longitude = " + longitude);

        Call<AtmLocationResponse> call = mainService.getLocations(latitude, longitude, useObtebexFormat, charterNum);

        Response<AtmLocationResponse> response;
        try {
            response = call.execute();
            Log.e("LocationProcessor", "makeAPINetworkCall -> response = " + response);
        } catch (IOException e) {
            encounteredLocationServicesError = true;
            errorCode = R.string.locations_unavailable_message;
            Log.e("LocationProcessor", "makeAPINetworkCall -> errorCode = " + errorCode, e);
            return null;
        }

        if (!response.isSuccessful()) {
            encounteredLocationServicesError = true;
            errorCode = R.string.locations_unavailable_message;
            Log.e("LocationProcessor", "makeAPINetworkCall -> errorCode = " + errorCode);
            return null;
        }

        AtmLocationResponse atmLocationResponse = response.body();
        Log.e("LocationProcessor", "makeAPINetworkCall -> atmLocationResponse = " + atmLocationResponse);
        return atmLocationResponse;
    }

    /**
     * A null response or null inner list gives an empty, mutable list. Each entry's AtmLocation is
     * wrapped in a LocationEntity and checked with isLocationValid for the given search type.
     */
    public List<LocationEntity> convertResponseToLocationList(AtmLocationResponse atmLocationResponse,
                                                              LocationsFilter filter, String searchType,
                                                              Context context) {
        List<LocationEntity> locationList = new ArrayList<>();

        if (atmLocationResponse == null || atmLocationResponse.getAtmLocationList() == null) {
            return locationList;
        }

        for (AtmLocationList locationInAmtLocationList : atmLocationResponse.getAtmLocationList()) {
            AtmLocation atmLocation = locationInAmtLocationList.getAtmLocation();
            LocationEntity location = new LocationEntity(atmLocation);

            if (isLocationValid(location, filter, context, searchType)) {
                // Allpoint locations are left out of the list
                if (!location.isAllpoint()) {
                    locationList.add(location);
                }
            }
        }

        return locationList;
    }

    /**
     * API searches add two rules. A surcharge-free location is required when there is no filter or
     * the filter asks for it. A known distance must not exceed the filter radius, or the
     * default_search_radius resource when there is no filter; a null distance passes. For example,
     * with no filter and a default radius of 10, a distance of 12.3 fails and 10.0 passes. Every
     * search type then applies the favorites rule.
     */
    public boolean isLocationValid(LocationEntity location, LocationsFilter filter, Context context, String searchType) {
        if (SEARCH_TYPE_API.equals(searchType)) {
            if ((filter == null || filter.surchargeFreeOnly()) && !location.isSurchargeFree()) {
                return false;
            }

            int defaultRadius = context.getResources().getInteger(R.integer.default_search_radius);
            Double distance = location.getDistance();
            if (distance != null) {
                if ((filter == null && distance > defaultRadius) || (filter != null && distance > filter.radius())) {
                    return false;
                }
            }
        }

        return filter == null || !filter.favoritesOnly() || prefsUtil.isFavorite(location.getUniqueIdentifier());
    }

    /**
     * Loads the stored locations of this type, with the contacts DAO handed to the query, and
     * keeps those that pass the CMS rules, which check favorites only. With a null filter every
     * stored location is returned. There is no caching and no error state.
     */
    public List<LocationEntity> getLocationsFromCMS(LocationType type, LocationsFilter filter, Context context) {
        Log.e(TAG, "getLocationsFromCMS -> enter ");
        return Stream.of(locationsDao.getAllLocationsOfType(contactsDao, type))
                .filter(location -> isLocationValid(location, filter, context, SEARCH_TYPE_CMS))
                .toList();
    }

}
