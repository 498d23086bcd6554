// Stand-in for Facebook Audience Network's NativeBannerAd. No ad ever loads: a load reports "no fill"
// to the listener later, on the main looper, as the real SDK answers.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class aa implements a_2 {
    private x listener;

    public aa(Context context, String placementId) {
    }

    public void a(x listener) {
        this.listener = listener;
    }

    /** Loads: fails later with {@link c_2#NO_FILL}. */
    public void i() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) listener.a(this, c_2.NO_FILL);
        });
    }
}
