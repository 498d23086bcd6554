// Stand-in for ExoPlayer's assertion helpers: the not-null check.
package com.google.android.exoplayer2.util;

public final class Assertions {
  private Assertions() {
  }

  public static <T> T checkNotNull(T reference) {
    if (reference == null) {
      throw new NullPointerException();
    }
    return reference;
  }
}
