// Stand-in for Facebook Audience Network's InterstitialAd. No ad ever loads: a load reports "no fill"
// to the listener later, on the main looper, as the real SDK answers.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class m implements a_2 {
    private p listener;

    public m(Context context, String placementId) {
    }

    public void a(p listener) {
        this.listener = listener;
    }

    /** Loads: fails later with {@link c_2#NO_FILL}. */
    public void a() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) listener.a(this, c_2.NO_FILL);
        });
    }

    /** Whether an ad is loaded: none ever is here. */
    public boolean b() {
        return false;
    }

    /** Shows the loaded ad, if any; answers whether it did. */
    public boolean c() {
        return b();
    }
}
