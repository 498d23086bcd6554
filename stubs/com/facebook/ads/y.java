// Stand-in for Facebook Audience Network's NativeAdView (template renderer for a loaded NativeAd).
package com.facebook.ads;

import android.content.Context;
import android.view.View;

public class y {
    public enum a_2 { HEIGHT_300 }

    /** Renders a loaded ad; no ad ever loads here. */
    public static View a(Context context, u ad, a_2 type) {
        throw new IllegalStateException("no native ad loaded");
    }
}
