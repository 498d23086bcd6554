// Stand-in for ExoPlayer's media format: video listeners only pass it along.
package com.google.android.exoplayer2;

public final class Format {
}
