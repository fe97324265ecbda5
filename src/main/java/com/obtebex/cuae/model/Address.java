package com.obtebex.cuae.model;

import android.content.Context;
import android.location.Geocoder;

import androidx.room.ColumnInfo;

import com.google.android.gms.maps.model.LatLng;

import java.io.IOException;
import java.util.List;

/**
 * The address of a location, stored with the location (the address columns of the locations table).
 */
public class Address {

    private String street;
    private String city;
    private String state;
    private String zip;
    private String country;
    private String timezone;

    @ColumnInfo(name = "lat")
    private Double latitude;

    @ColumnInfo(name = "lng")
    private Double longitude;

    public Address() {
        // do nothing
    }

    /**
     * Gets the position of this address: its coordinates if known, otherwise the position the
     * platform's geocoder finds for the street, city, state and zip.
     *
     * @param context The context
     * @return The position of the address
     * @throws IOException If the address could not be geocoded
     */
    public LatLng getLatLng(Context context) throws IOException {
        if (latitude != null && longitude != null) {
            return new LatLng(latitude, longitude);
        }

        if (!Geocoder.isPresent()) {
            throw new IOException("No geocoder available for " + toString());
        }

        List<android.location.Address> results = new Geocoder(context).getFromLocationName(toString(), 1);
        if (results == null || results.isEmpty()) {
            throw new IOException("No position found for " + toString());
        }

        android.location.Address result = results.get(0);
        latitude = result.getLatitude();
        longitude = result.getLongitude();

        return new LatLng(latitude, longitude);
    }

    public String getStreet() {
        return street;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getZip() {
        return zip;
    }

    public void setZip(String zip) {
        this.zip = zip;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getTimezone() {
        return timezone;
    }

    public void setTimezone(String timezone) {
        this.timezone = timezone;
    }

    public Double getLatitude() {
        return latitude;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        for (String part : new String[]{street, city, state, zip, country}) {
            if (part != null && !part.isEmpty()) {
                if (sb.length() > 0) {
                    sb.append(", ");
                }
                sb.append(part);
            }
        }
        return sb.toString();
    }
}
