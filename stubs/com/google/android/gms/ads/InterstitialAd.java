// Stand-in for Google Mobile Ads' InterstitialAd. No ad ever loads: a load reports "no fill" later,
// on the main looper, to the listener set by then, as the real SDK answers.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd {
    private AdListener listener;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    /**
     * No unit-ID check; Google's throws if setAdUnitId was skipped.
     */
    public void loadAd(AdRequest request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) listener.onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
        });
    }

    /** Whether an ad is loaded: none ever is here. */
    public boolean isLoaded() {
        return false;
    }

    /** Shows the loaded ad; with none loaded, nothing happens. */
    public void show() {
    }
}
