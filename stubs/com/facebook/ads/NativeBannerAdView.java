// Stand-in for Facebook Audience Network's NativeBannerAdView (template renderer for a loaded NativeBannerAd).
package com.facebook.ads;

import android.content.Context;
import android.view.View;

public class NativeBannerAdView {
    public enum Type { HEIGHT_120 }

    /** Renders a loaded ad; no ad ever loads here. */
    public static View render(Context context, NativeBannerAd ad, Type type) {
        throw new IllegalStateException("no native banner ad loaded");
    }
}
