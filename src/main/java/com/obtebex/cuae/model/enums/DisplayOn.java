/*
 * Ties each display target (mobile, tablet or both) to a lowercase string id, and resolves ids
 * back to constants through a TreeMap built in the static block.
 */
package com.obtebex.cuae.model.enums;

import java.util.Map;
import java.util.TreeMap;

public enum DisplayOn {
    MOBILE("mobile"),
    TABLET("tablet"),
    BOTH("both");

    private static final Map<String, DisplayOn> REVERSE_LOOKUP_MAP;

    static {
        REVERSE_LOOKUP_MAP = new TreeMap<>();
        for (DisplayOn displayOn : DisplayOn.values()) {
            REVERSE_LOOKUP_MAP.put(displayOn.getId(), displayOn);
        }
    }

    private String id;

    private DisplayOn(String id) {
        this.id = id;
    }

    /**
     * Returns null for an unrecognized id, and the lookup is case-sensitive, so "Mobile" does not
     * match MOBILE.
     */
    public static DisplayOn fromId(String id) {
        return REVERSE_LOOKUP_MAP.get(id);
    }

    public String getId() {
        return id;
    }
}
