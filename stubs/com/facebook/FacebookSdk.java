// Stand-in for the Facebook SDK's core entry point (FacebookSdk). No Facebook service is reachable here,
// so there is nothing to set up.
package com.facebook;

import android.content.Context;

public final class FacebookSdk {
    /** Sets the application id. */
    public static void setApplicationId(String applicationId) {
    }

    /** Initialises the SDK. */
    public static void sdkInitialize(Context context) {
    }
}
