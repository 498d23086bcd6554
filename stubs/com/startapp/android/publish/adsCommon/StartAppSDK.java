// Stand-in for the StartApp SDK's entry point. No StartApp service is reachable here, so there is
// nothing to set up.
package com.startapp.android.publish.adsCommon;

import android.content.Context;

public final class StartAppSDK {
    public static void init(Context context, String appId, boolean returnAds) {
    }
}
