// Stand-in for Facebook Audience Network's InterstitialAdListener.
package com.facebook.ads;

public interface p extends d_2 {
    /** Displayed. */
    void d(a_2 ad);

    /** Dismissed. */
    void e(a_2 ad);
}
