/*
 * Represents a beta state parsed from server strings, with UNKNOWN as the catch-all, and toString
 * gives back the server string.
 */
package com.obtebex.cuae.model.vocab;

import java.util.HashMap;

public enum BetaStateEnum {

    DISABLED("Disabled"),
    ENABLED("Enabled"),
    VIEWER_ONLY("CU Viewer Only"),
    UNKNOWN("UNKNOWN");

    private static HashMap<String, BetaStateEnum> MAP = new HashMap<>(BetaStateEnum.values().length);

    static {
        for (BetaStateEnum bse : BetaStateEnum.values()) {
            MAP.put(bse.value, bse);
        }
    }

    /**
     * Unlike the TreeMap-based enums, this HashMap lookup accepts null, and it maps null, like any
     * unmatched string, to UNKNOWN.
     */
    public static BetaStateEnum fromString(String state) {
        BetaStateEnum bse = MAP.get(state);
        return (bse == null) ? BetaStateEnum.UNKNOWN : bse;

    }

    private String value;

    BetaStateEnum(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return value;
    }
}
