// Stand-in for ExoPlayer's decoder counters: the video events pass them along and sync them with ensureUpdated().
package com.google.android.exoplayer2.decoder;

public final class DecoderCounters {
  /** Makes counts written under this object's lock on another thread visible to the caller. */
  public synchronized void ensureUpdated() {
  }
}
