// Stand-in for ExoPlayer's metadata input buffer: the sample data and its times.
package com.google.android.exoplayer2.metadata;

import java.nio.ByteBuffer;

public final class MetadataInputBuffer {
  /** The sample data, readable from 0 to its limit. */
  public ByteBuffer data;
  /** The sample's time in microseconds. */
  public long timeUs;
  /** The offset in microseconds to add to timestamps within the sample. */
  public long subsampleOffsetUs;
}
