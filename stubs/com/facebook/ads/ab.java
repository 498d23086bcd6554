// Stand-in for Facebook Audience Network's NativeBannerAdView (template renderer for a loaded NativeBannerAd).
package com.facebook.ads;

import android.content.Context;
import android.view.View;

public class ab {
    public enum a_2 { HEIGHT_120 }

    /** Renders a loaded ad; no ad ever loads here. */
    public static View a(Context context, aa ad, a_2 type) {
        throw new IllegalStateException("no native banner ad loaded");
    }
}
