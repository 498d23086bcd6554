// Stand-in for Facebook Audience Network's AdSize.
package com.facebook.ads;

public class AdSize {
    /** Full-width banner, 50 dp high. */
    public static final AdSize BANNER_HEIGHT_50 = new AdSize();
}
