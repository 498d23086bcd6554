// Stand-in for Facebook Audience Network's NativeAdListener.
package com.facebook.ads;

public interface x extends d_2 {
    /** Media downloaded. */
    void d(a_2 ad);
}
