// Stand-in for Facebook Audience Network's NativeAdView (template renderer for a loaded NativeAd).
package com.facebook.ads;

import android.content.Context;
import android.view.View;

public class NativeAdView {
    public enum Type { HEIGHT_300 }

    /** Renders a loaded ad; no ad ever loads here. */
    public static View render(Context context, NativeAd ad, Type type) {
        throw new IllegalStateException("no native ad loaded");
    }
}
