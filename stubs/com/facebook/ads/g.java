// Stand-in for Facebook Audience Network's AdSize.
package com.facebook.ads;

public class g {
    /** Full-width banner, 50 dp high. */
    public static final g c = new g();
}
