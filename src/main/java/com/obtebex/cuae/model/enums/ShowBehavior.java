/*
 * Models when an item is shown (always, once or never) and parses the lowercase strings used for
 * it. RDCDepositVocab lowercases server text before calling fromString, so mixed-case input still
 * matches.
 */
package com.obtebex.cuae.model.enums;

import java.util.Map;
import java.util.TreeMap;

public enum ShowBehavior {

    ALWAYS("always"),
    ONCE("once"),
    NEVER("never");

    private static final Map<String, ShowBehavior> REVERSE_LOOKUP_MAP;

    static {
        REVERSE_LOOKUP_MAP = new TreeMap<>();
        for (ShowBehavior showBehavior : ShowBehavior.values()) {
            REVERSE_LOOKUP_MAP.put(showBehavior.getValue(), showBehavior);
        }
    }

    private String id;

    ShowBehavior(String id) {
        this.id = id;
    }

    /**
     * Returns null for any string other than always, once or never.
     */
    public static ShowBehavior fromString(String id) {
        return REVERSE_LOOKUP_MAP.get(id);
    }

    public String getValue() {
        return id;
    }
}
