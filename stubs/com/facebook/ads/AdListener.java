// Stand-in for Facebook Audience Network's AdListener (banner ads; base of the other listeners).
package com.facebook.ads;

public interface AdListener {
    /** Load failed. */
    void onError(Ad ad, AdError error);

    /** Loaded. */
    void onAdLoaded(Ad ad);

    /** Clicked. */
    void onAdClicked(Ad ad);

    /** Impression logged. */
    void onLoggingImpression(Ad ad);
}
