// Stand-in for Facebook Audience Network's settings (AdSettings). No ad is served here, test device or not.
package com.facebook.ads;

public final class AdSettings {
    /** Adds a test device. */
    public static void addTestDevice(String deviceHash) {
    }
}
