// Stand-in for Facebook Audience Network's InterstitialAd. No ad ever loads: a load reports "no fill"
// to the listener later, on the main looper, as the real SDK answers.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd implements Ad {
    private InterstitialAdListener listener;

    public InterstitialAd(Context context, String placementId) {
    }

    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    /** Loads: fails later with {@link AdError#NO_FILL}. */
    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) listener.onError(this, AdError.NO_FILL);
        });
    }

    /** Whether an ad is loaded: none ever is here. */
    public boolean isAdLoaded() {
        return false;
    }

    /** Shows the loaded ad, if any; answers whether it did. */
    public boolean show() {
        return isAdLoaded();
    }
}
