package com.obtebex.cuae.model;

/**
 * Where to search for locations and which location options they must have.
 */
public class LocationSearchCriteria {

    private double latitude;
    private double longitude;
    private String[] options;

    public LocationSearchCriteria(double latitude, double longitude, String[] options) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.options = options;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String[] getOptions() {
        return options;
    }
}
