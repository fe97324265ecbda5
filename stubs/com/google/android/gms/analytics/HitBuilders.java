// Stand-in for Google Analytics' HitBuilders (play-services-analytics, not served by any registry):
// builds the parameter map of a hit for Tracker.send.
package com.google.android.gms.analytics;

import java.util.HashMap;
import java.util.Map;

public class HitBuilders {

    /**
     * Only build() is here; the Analytics ScreenViewBuilder also has setters such as
     * setCustomDimension.
     */
    public static class ScreenViewBuilder {

        public Map<String, String> build() {
            Map<String, String> hit = new HashMap<>();
            hit.put("&t", "screenview");
            return hit;
        }
    }
}
