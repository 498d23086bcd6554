// Stand-in for ExoPlayer's media format: video listeners only pass it along.
package com.google.android.exoplayer2;

public final class Format {
  public final String sampleMimeType;
  public final int width;
  public final int height;

  public Format(String sampleMimeType, int width, int height) {
    this.sampleMimeType = sampleMimeType;
    this.width = width;
    this.height = height;
  }
}
