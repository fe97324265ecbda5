package com.obtebex.cuae.model;

import java.util.HashMap;

/**
 * Kind of a contact entry, as the manifest names it ("email", "phone").
 * The name is also what the database stores (db/converters/ContactTypeConverters).
 */
public enum ContactType {

    EMAIL("email"),
    PHONE("phone");

    private static HashMap<String, ContactType> MAP = new HashMap<>(ContactType.values().length);

    static {
        for (ContactType type : ContactType.values()) {
            MAP.put(type.value, type);
        }
    }

    public static ContactType fromString(String value) {
        return MAP.get(value);
    }

    private String value;

    ContactType(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return value;
    }
}
