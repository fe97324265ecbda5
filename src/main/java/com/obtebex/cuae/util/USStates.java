/*
 * Maps US states, DC and the territories to their two-letter postal abbreviations. A static table,
 * built once from every constant, lets fromLongName find a constant by its full name regardless of
 * case or surrounding spaces. getAbbrev then gives the code.
 */
package com.obtebex.cuae.util;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * The US states (and DC and the territories) with their postal abbreviations.
 */
public enum USStates {

    /**
     * Each constant holds its display name, which is the lookup key, and its abbreviation. A new
     * constant is picked up by the lookup with no other change.
     */
    ALABAMA("Alabama", "AL"),
    ALASKA("Alaska", "AK"),
    ARIZONA("Arizona", "AZ"),
    ARKANSAS("Arkansas", "AR"),
    CALIFORNIA("California", "CA"),
    COLORADO("Colorado", "CO"),
    CONNECTICUT("Connecticut", "CT"),
    DELAWARE("Delaware", "DE"),
    DISTRICT_OF_COLUMBIA("District of Columbia", "DC"),
    FLORIDA("Florida", "FL"),
    GEORGIA("Georgia", "GA"),
    HAWAII("Hawaii", "HI"),
    IDAHO("Idaho", "ID"),
    ILLINOIS("Illinois", "IL"),
    INDIANA("Indiana", "IN"),
    IOWA("Iowa", "IA"),
    KANSAS("Kansas", "KS"),
    KENTUCKY("Kentucky", "KY"),
    LOUISIANA("Louisiana", "LA"),
    MAINE("Maine", "ME"),
    MARYLAND("Maryland", "MD"),
    MASSACHUSETTS("Massachusetts", "MA"),
    MICHIGAN("Michigan", "MI"),
    MINNESOTA("Minnesota", "MN"),
    MISSISSIPPI("Mississippi", "MS"),
    MISSOURI("Missouri", "MO"),
    MONTANA("Montana", "MT"),
    NEBRASKA("Nebraska", "NE"),
    NEVADA("Nevada", "NV"),
    NEW_HAMPSHIRE("New Hampshire", "NH"),
    NEW_JERSEY("New Jersey", "NJ"),
    NEW_MEXICO("New Mexico", "NM"),
    NEW_YORK("New York", "NY"),
    NORTH_CAROLINA("North Carolina", "NC"),
    NORTH_DAKOTA("North Dakota", "ND"),
    OHIO("Ohio", "OH"),
    OKLAHOMA("Oklahoma", "OK"),
    OREGON("Oregon", "OR"),
    PENNSYLVANIA("Pennsylvania", "PA"),
    RHODE_ISLAND("Rhode Island", "RI"),
    SOUTH_CAROLINA("South Carolina", "SC"),
    SOUTH_DAKOTA("South Dakota", "SD"),
    TENNESSEE("Tennessee", "TN"),
    TEXAS("Texas", "TX"),
    UTAH("Utah", "UT"),
    VERMONT("Vermont", "VT"),
    VIRGINIA("Virginia", "VA"),
    WASHINGTON("Washington", "WA"),
    WEST_VIRGINIA("West Virginia", "WV"),
    WISCONSIN("Wisconsin", "WI"),
    WYOMING("Wyoming", "WY"),
    AMERICAN_SAMOA("American Samoa", "AS"),
    GUAM("Guam", "GU"),
    NORTHERN_MARIANA_ISLANDS("Northern Mariana Islands", "MP"),
    PUERTO_RICO("Puerto Rico", "PR"),
    US_VIRGIN_ISLANDS("U.S. Virgin Islands", "VI");

    /**
     * Keyed by the lower-cased long name. Abbreviations are not keys, so "NY" finds nothing.
     */
    private static final Map<String, USStates> LONG_NAME_LOOKUP = new HashMap<>();

    static {
        // Enum constants are created before the class's other static initializers run, so values()
        // returns the full list here.
        for (USStates state : USStates.values()) {
            // Locale.US keeps lower-casing the same whatever the device's default locale is.
            LONG_NAME_LOOKUP.put(state.longName.toLowerCase(Locale.US), state);
        }
    }

    private final String longName;
    private final String abbrev;

    USStates(String longName, String abbrev) {
        this.longName = longName;
        this.abbrev = abbrev;
    }

    /**
     * Finds a state by its full name, ignoring case.
     *
     * @param longName The full name, e.g. "New York"
     * @return The state, or null if there is none of that name
     */
    public static USStates fromLongName(String longName) {
        // Trims, then lower-cases the same way as the keys: " New YORK " becomes "new york" and
        // finds NEW_YORK. Null or an unknown name gives null.
        return longName == null ? null : LONG_NAME_LOOKUP.get(longName.trim().toLowerCase(Locale.US));
    }

    public String getAbbrev() {
        return abbrev;
    }
}
