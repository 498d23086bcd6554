/*
 * Stores boolean flags by key in the private app_pref preferences file, opened once and then
 * shared by all instances through a static field.
 */
package com.belnoro.video.status;

import android.content.Context;
import android.content.SharedPreferences;

public class PermissionStore {

    private static SharedPreferences preferences;
    private SharedPreferences.Editor editor;

    public PermissionStore(Context ctx) {
        if (PermissionStore.preferences == null)
            PermissionStore.preferences = ctx.getSharedPreferences("app_pref", Context.MODE_PRIVATE);
    }

    public void putBoolean(String key, boolean value) {
        editor = preferences.edit();
        editor.putBoolean(key, value);
        editor.commit();
    }

    public boolean getBoolean(String key) {
        // An unset key reads as false.
        return preferences.getBoolean(key, false);
    }

}
