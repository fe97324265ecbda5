/*
 * Names the kinds of form input components and converts between each constant and its string
 * value. The static block fills a TreeMap keyed by getValue, which returns the id passed to the
 * constructor, and fromString reads that map.
 */
package com.obtebex.cuae.model.enums;

import java.util.Map;
import java.util.TreeMap;

public enum FormComponentType {

    TEXT_BOX ("textbox"),
    CHECK_BOX ("checkBox"),
    EMAIL ("email"),
    NUMBER ("number"),
    DATE ("date"),
    WEBSITE ("website"),
    CHOICE ("choice"),
    IMAGE ("image"),
    SIGNATURE ("signature"),
    LABEL ("label");

    private static final Map<String, FormComponentType> REVERSE_LOOKUP_MAP;

    static {
        REVERSE_LOOKUP_MAP = new TreeMap<>();
        for (FormComponentType type : FormComponentType.values()) {
            REVERSE_LOOKUP_MAP.put(type.getValue(), type);
        }
    }

    private String id;

    private FormComponentType(String id) {
        this.id = id;
    }

    /**
     * The lookup is case-sensitive, so "checkBox" matches CHECK_BOX but "checkbox" returns null,
     * as does any unknown string.
     */
    public static FormComponentType fromString(String id) {
        return REVERSE_LOOKUP_MAP.get(id);
    }

    public String getValue() {
        return id;
    }
}
