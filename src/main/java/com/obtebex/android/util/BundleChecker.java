package com.obtebex.android.util;

import android.os.Bundle;

/**
 * Reads an extra from the first of several bundles that holds it, e.g. the saved instance state
 * first and the fragment arguments second.
 */
public final class BundleChecker {

    private BundleChecker() {
    }

    /**
     * @return the value stored under key in the first bundle that contains it, or null
     */
    @SuppressWarnings("unchecked")
    public static <T> T getExtra(String key, Bundle... bundles) {
        for (Bundle bundle : bundles) {
            if (bundle != null && bundle.containsKey(key)) {
                return (T) bundle.get(key);
            }
        }
        return null;
    }

    /**
     * @throws IllegalArgumentException when no bundle holds a value for key
     */
    public static <T> T getExtraOrThrow(String key, Bundle... bundles) {
        T value = getExtra(key, bundles);
        if (value == null) {
            throw new IllegalArgumentException("Missing extra: " + key);
        }
        return value;
    }

    public static boolean getExtraWithDefaultValue(String key, boolean defaultValue, Bundle... bundles) {
        Boolean value = getExtra(key, bundles);
        return value != null ? value : defaultValue;
    }

    public static int getExtraWithDefaultValue(String key, int defaultValue, Bundle... bundles) {
        Integer value = getExtra(key, bundles);
        return value != null ? value : defaultValue;
    }
}
