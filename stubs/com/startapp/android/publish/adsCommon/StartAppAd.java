// Stand-in for the StartApp SDK's StartAppAd (interstitial and rewarded video). No ad ever loads:
// a load reports its failure to its listener later, on the main looper, as the real SDK answers.
package com.startapp.android.publish.adsCommon;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.startapp.android.publish.adsCommon.adListeners.AdDisplayListener;
import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;

public class StartAppAd extends Ad {
    public enum AdMode { AUTOMATIC, REWARDED_VIDEO }

    private VideoListener videoListener;

    public StartAppAd(Context context) {
    }

    /** The splash ad is off anyway: none is ever shown. */
    public static void disableSplash() {
    }

    /** Auto interstitials are off anyway: none is ever shown. */
    public static void disableAutoInterstitial() {
    }

    public void loadAd(AdEventListener listener) {
        loadAd(AdMode.AUTOMATIC, listener);
    }

    /** Loads: fails later. */
    public void loadAd(AdMode mode, AdEventListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onFailedToReceiveAd(this));
    }

    /** Whether an ad is loaded: none ever is here. */
    public boolean isReady() {
        return false;
    }

    /** Shows the loaded ad, if any; answers whether it did. */
    public boolean showAd() {
        return isReady();
    }

    /** As {@link #showAd()}; with nothing to show, the listener hears so later. */
    public boolean showAd(AdDisplayListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.adNotDisplayed(this));
        return showAd();
    }

    public void setVideoListener(VideoListener listener) {
        // Stored only and never called here, while the SDK calls it when a rewarded video
        // finishes.
        videoListener = listener;
    }
}
