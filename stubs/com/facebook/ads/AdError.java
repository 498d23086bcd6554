// Stand-in for Facebook Audience Network's AdError.
package com.facebook.ads;

public class AdError {
    /** The answer to every load here: no ad to serve. */
    public static final AdError NO_FILL = new AdError();
}
