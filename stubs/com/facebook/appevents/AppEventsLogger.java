// Stand-in for Facebook's app events logger (AppEventsLogger). No event leaves this machine.
package com.facebook.appevents;

import android.content.Context;

public final class AppEventsLogger {
    /** Logs that the app was activated. */
    public static void activateApp(Context context) {
    }
}
