/*
 * Maps the two device platforms to their string ids and back, using a lookup map filled once when
 * the enum class loads.
 */
package com.obtebex.cuae.model.enums;

import java.util.Map;
import java.util.TreeMap;

public enum DeviceType {

    ANDROID ("Android"),
    IOS ("iOS");

    private static final Map<String, DeviceType> REVERSE_LOOKUP_MAP;

    static {
        REVERSE_LOOKUP_MAP = new TreeMap<>();
        for (DeviceType type : DeviceType.values()) {
            REVERSE_LOOKUP_MAP.put(type.getId(), type);
        }
    }

    private String id;

    private DeviceType(String id) {
        this.id = id;
    }

    /**
     * The match is exact and case-sensitive, so "ios" and any unknown id return null, while a null
     * id throws NullPointerException because a naturally ordered TreeMap rejects null keys.
     */
    public static DeviceType fromId(String id) {
        return REVERSE_LOOKUP_MAP.get(id);
    }

    public String getId() {
        return id;
    }
}
