// Stand-in for the ads video lifecycle callbacks that a video controller holds.
package com.google.android.gms.internal.ads;

public interface btu {
}
