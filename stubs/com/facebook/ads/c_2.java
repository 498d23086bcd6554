// Stand-in for Facebook Audience Network's AdError.
package com.facebook.ads;

public class c_2 {
    /** The answer to every load here: no ad to serve. */
    public static final c_2 NO_FILL = new c_2();
}
