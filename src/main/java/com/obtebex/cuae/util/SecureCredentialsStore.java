/*
 * Backs the credential Store with the app's default SharedPreferences, so each value is a string
 * preference under the given key.
 */
package com.obtebex.cuae.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class SecureCredentialsStore implements SecureCredentialsStorage.Store {
    private final SharedPreferences mSharedPreferences;

    public SecureCredentialsStore(Context context) {
        mSharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    @Override
    public String get(String key) {
        return mSharedPreferences.getString(key, null);
    }

    @Override
    public void set(String key, String value) {
        // commit writes synchronously before returning, and putting a null value removes the key.
        mSharedPreferences.edit().putString(key, value).commit();
    }
}
