/*
 * Carries the values of one security settings JSON object: jailbroken and rooted flags with a
 * shared message, a location-denial flag with a latitude, longitude and radius, several message
 * and action strings, a viewer GPS flag and per-country limit flags. An instance comes either from
 * the no-argument constructor plus setters, or from the JSONObject constructor, which fills every
 * field at once. Every field is boxed, so a default-built instance returns null from each getter
 * until its setter runs. No rule here ties any field to another.
 */
package com.obtebex.cuae.model.vocab;

import org.json.JSONException;
import org.json.JSONObject;

public class RDCSecurityVocab {

    private Boolean preventJailbroken;

    private Boolean preventRooted;

    /**
     * Read from the JSON key jailbroken_rooted_message; there is no separate message field for the
     * jailbroken case.
     */
    private String rootedMessage;

    private Boolean denyByLocation;

    private Double latitude;

    private Double longitude;

    /**
     * Stored as the raw number from the JSON, with no unit conversion or range check, so zero or
     * negative values are kept as given.
     */
    private Double radius;

    private String invalidLocation;

    /**
     * Free text from unable_to_determine_location_action; nothing here limits it to a set of known
     * values.
     */
    private String cannotDetermineLocationAction;

    private Boolean ignoreGPSinViewer;

    /**
     * Each country flag is read on its own, so limitToAllCountries and a single-country flag can
     * both be true; callers decide how they combine.
     */
    private Boolean limitToAllCountries;
    private Boolean limitToUS;
    private Boolean limitToUK;
    private Boolean limitToCanada;
    private Boolean limitToMexico;

    private String invalidCountry;

    public RDCSecurityVocab() {
    }

    /**
     * Reads sixteen fixed keys through the typed JSONObject getters, each of which throws
     * JSONException when its key is missing or its value cannot be read as that type, so one bad
     * key aborts construction. Several key names differ from the field names, e.g.
     * ignore_gps_in_cu_viewer fills ignoreGPSinViewer.
     */
    public RDCSecurityVocab(JSONObject obj) throws JSONException {

        setPreventJailbroken(obj.getBoolean("prevent_jailbroken"));
        setPreventRooted(obj.getBoolean("prevent_rooted"));
        setRootedMessage(obj.getString("jailbroken_rooted_message"));

        setDenyByLocation(obj.getBoolean("deny_based_on_location"));
        // getDouble also accepts a numeric string such as "40.5" and parses it.
        setLatitude(obj.getDouble("latitude"));
        setLongitude(obj.getDouble("longitude"));
        setRadius(obj.getDouble("radius"));

        setInvalidLocation(obj.getString("invalid_location_message"));
        setCannotDetermineLocationAction(obj.getString("unable_to_determine_location_action"));
        setIgnoreGPSinViewer(obj.getBoolean("ignore_gps_in_cu_viewer"));

        setLimitToAllCountries(obj.getBoolean("limit_to_all_countries"));
        setLimitToUS(obj.getBoolean("limit_to_united_states"));
        setLimitToUK(obj.getBoolean("limit_to_united_kingdom"));
        setLimitToCanada(obj.getBoolean("limit_to_canada"));
        setLimitToMexico(obj.getBoolean("limit_to_mexico"));

        setInvalidCountry(obj.getString("invalid_country_message"));
    }

    public Boolean getPreventJailbroken() {
        return preventJailbroken;
    }

    public void setPreventJailbroken(Boolean preventJailbroken) {
        this.preventJailbroken = preventJailbroken;
    }

    public Boolean getPreventRooted() {
        return preventRooted;
    }

    public void setPreventRooted(Boolean preventRooted) {
        this.preventRooted = preventRooted;
    }

    public String getRootedMessage() {
        return rootedMessage;
    }

    public void setRootedMessage(String rootedMessage) {
        this.rootedMessage = rootedMessage;
    }

    public Boolean getDenyByLocation() {
        return denyByLocation;
    }

    public void setDenyByLocation(Boolean denyByLocation) {
        this.denyByLocation = denyByLocation;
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

    public Double getRadius() {
        return radius;
    }

    public void setRadius(Double radius) {
        this.radius = radius;
    }

    public String getInvalidLocation() {
        return invalidLocation;
    }

    public void setInvalidLocation(String invalidLocation) {
        this.invalidLocation = invalidLocation;
    }

    public String getCannotDetermineLocationAction() {
        return cannotDetermineLocationAction;
    }

    public void setCannotDetermineLocationAction(String cannotDetermineLocationAction) {
        this.cannotDetermineLocationAction = cannotDetermineLocationAction;
    }

    public Boolean getIgnoreGPSinViewer() {
        return ignoreGPSinViewer;
    }

    public void setIgnoreGPSinViewer(Boolean ignoreGPSinViewer) {
        this.ignoreGPSinViewer = ignoreGPSinViewer;
    }

    public Boolean getLimitToAllCountries() {
        return limitToAllCountries;
    }

    public void setLimitToAllCountries(Boolean limitToAllCountries) {
        this.limitToAllCountries = limitToAllCountries;
    }

    public Boolean getLimitToUS() {
        return limitToUS;
    }

    public void setLimitToUS(Boolean limitToUS) {
        this.limitToUS = limitToUS;
    }

    public Boolean getLimitToUK() {
        return limitToUK;
    }

    public void setLimitToUK(Boolean limitToUK) {
        this.limitToUK = limitToUK;
    }

    public Boolean getLimitToCanada() {
        return limitToCanada;
    }

    public void setLimitToCanada(Boolean limitToCanada) {
        this.limitToCanada = limitToCanada;
    }

    public Boolean getLimitToMexico() {
        return limitToMexico;
    }

    public void setLimitToMexico(Boolean limitToMexico) {
        this.limitToMexico = limitToMexico;
    }

    public String getInvalidCountry() {
        return invalidCountry;
    }

    public void setInvalidCountry(String invalidCountry) {
        this.invalidCountry = invalidCountry;
    }
}
