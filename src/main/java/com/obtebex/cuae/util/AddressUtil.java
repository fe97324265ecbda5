/*
 * Formats an Address as one "City, ST  ZIP" line. A two-character state is used as given, and any
 * other state is mapped to its abbreviation through USStates.fromLongName.
 */
package com.obtebex.cuae.util;

import com.obtebex.cuae.model.Address;

/**
 * An enum with no constants cannot be instantiated, so it only holds the static helper.
 */
public enum AddressUtil{;

    private static final String SEPARATOR_CITY_STATE = ", ";
    private static final String SEPARATOR_STATE_ZIP = "  ";

    public static String makeCityStateZipString(final Address address){
        final StringBuilder sb = new StringBuilder();
        sb.append(address.getCity());
        sb.append(SEPARATOR_CITY_STATE);
        // Any two-character value is appended unchanged without a lookup, while a name like "Ohio"
        // (length 4) goes through the lookup.
        if(address.getState().length() == 2){
            sb.append(address.getState());
        }else{
            final USStates state = USStates.fromLongName(address.getState());
            sb.append(state.getAbbrev());
        }
        sb.append(SEPARATOR_STATE_ZIP);
        sb.append(address.getZip());
        return sb.toString();
    }

}
