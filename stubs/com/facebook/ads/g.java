// Stand-in for Facebook Audience Network's AdSize.
package com.facebook.ads;

public class g {
    /** Full-width banner, 50 dp high. */
    public static final g c = new g(-1, 50);

    private final int width;
    private final int height;

    private g(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
