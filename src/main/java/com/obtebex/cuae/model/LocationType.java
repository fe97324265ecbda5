package com.obtebex.cuae.model;

import java.util.HashMap;

/**
 * Kind of a location, as the manifest names it ("atm", "branch").
 * The name is also what the database stores (db/converters/LocationTypeConverters).
 */
public enum LocationType {

    ATM("atm"),
    BRANCH("branch");

    private static HashMap<String, LocationType> MAP = new HashMap<>(LocationType.values().length);

    static {
        for (LocationType type : LocationType.values()) {
            MAP.put(type.value, type);
        }
    }

    public static LocationType fromString(String value) {
        return MAP.get(value);
    }

    private String value;

    LocationType(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return value;
    }
}
