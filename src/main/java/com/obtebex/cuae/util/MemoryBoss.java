/*
 * Reacts to the system's memory-trim callbacks, acting only on the UI-hidden level; the other two
 * callbacks are empty.
 */
package com.obtebex.cuae.util;

import android.content.ComponentCallbacks2;
import android.content.res.Configuration;

import com.obtebex.cuae.dagger.ComponentHolder;

import java.util.Date;

import javax.inject.Inject;

public class MemoryBoss implements ComponentCallbacks2 {

    @Inject
    SharedPreferencesUtil prefs;

    public MemoryBoss() {
        // Injection runs in the constructor, so prefs is set before any callback can arrive.
        ComponentHolder.getInstance().getApplicationComponent().inject(this);
    }

    @Override
    public void onTrimMemory(int level) {
        // When the UI is hidden, start a five minute remote deposit timeout for logged in users
        if (level == TRIM_MEMORY_UI_HIDDEN) {
            if (getPrefs().getUserCredentials() != null) {
                // Expires 1000 * 60 * 5 = 300000 ms after now, and is only written while
                // credentials are stored.
                Long timeToLive = System.currentTimeMillis() + 1000 * 60 * 5;
                Date date = new Date(timeToLive);
                getPrefs().setRDCTimeout(date);
            }
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
    }

    @Override
    public void onLowMemory() {
    }

    public SharedPreferencesUtil getPrefs() {
        return prefs;
    }
}
