// Stand-in for ExoPlayer's decoder counters, updated on the playback thread and read on others.
package com.google.android.exoplayer2.b;

public final class DecoderCounters {
  public int decoderInitCount;
  public int renderedOutputBufferCount;
  public int droppedBufferCount;

  /** Makes counts written under this object's lock on another thread visible to the caller. */
  public synchronized void a() {
  }
}
