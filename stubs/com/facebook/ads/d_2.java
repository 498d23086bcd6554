// Stand-in for Facebook Audience Network's AdListener (banner ads; base of the other listeners).
package com.facebook.ads;

public interface d_2 {
    /** Load failed. */
    void a(a_2 ad, c_2 error);

    /** Loaded. */
    void a(a_2 ad);

    /** Clicked. */
    void b(a_2 ad);

    /** Impression logged. */
    void c(a_2 ad);
}
