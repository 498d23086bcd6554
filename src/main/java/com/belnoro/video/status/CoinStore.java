/*
 * Thin wrapper over the app's default SharedPreferences that reads and writes int, long and String
 * values by key.
 */
package com.belnoro.video.status;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class CoinStore {
    private String emptyValue = "";
    private SharedPreferences preferences;

    public CoinStore(Context ctx) {
        // Every instance opens the context's default preferences, so values written through one
        // CoinStore are seen by any other.
        preferences = PreferenceManager.getDefaultSharedPreferences(ctx);
    }

    public int getInt(String preference, int def) {
        return preferences.getInt(preference, def);
    }

    public long getLong(String preference, long def) {
        return preferences.getLong(preference, def);
    }

    public String getString(final String preference) {
        // A missing key yields the empty string instead of null.
        String result = preferences.getString(preference, "");
        return  result;
    }

    public void putInt(String preference, int value) {
        // apply() writes in the background, so getters see the new value at once but it may not be
        // on disk yet.
        preferences.edit().putInt(preference, value).apply();
    }

    public void putLong(String preference, long value) {
        preferences.edit().putLong(preference, value).apply();
    }

    public void putString(String preference, String value) {
        preferences.edit().putString(preference, value).apply();
    }
}
