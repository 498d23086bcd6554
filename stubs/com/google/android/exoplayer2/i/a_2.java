// Stand-in for ExoPlayer's assertion helpers: the not-null check.
package com.google.android.exoplayer2.i;

public final class a_2 {
  private a_2() {
  }

  public static <T> T a(T reference) {
    if (reference == null) {
      throw new NullPointerException();
    }
    return reference;
  }
}
