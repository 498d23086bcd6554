// Stand-in for ExoPlayer's SCTE-35 splice command base, with the field readers the commands share.
package com.google.android.exoplayer2.metadata.scte35;

import com.google.android.exoplayer2.util.ParsableByteArray;
import com.google.android.exoplayer2.util.TimestampAdjuster;
import com.google.android.exoplayer2.metadata.Metadata;

public abstract class SpliceCommand implements Metadata.Entry {
  /** A time or duration that the section does not give. */
  public static final long TIME_UNSET = Long.MIN_VALUE + 1;
  private static final long MASK_33_BITS = (1L << 33) - 1;

  /** Reads a 33-bit field whose top bit is the low bit of firstByte and whose rest follows. */
  static long read33Bits(ParsableByteArray data, int firstByte) {
    return (long) (firstByte & 1) << 32 | data.readUnsignedInt();
  }

  /** Reads splice_time(): pts_time plus ptsAdjustment modulo 2^33, or TIME_UNSET if unspecified. */
  static long readSpliceTime(ParsableByteArray data, long ptsAdjustment) {
    int first = data.readUnsignedByte();
    if ((first & 0x80) == 0) {
      return TIME_UNSET;
    }
    return (read33Bits(data, first) + ptsAdjustment) & MASK_33_BITS;
  }

  /** Maps a 90 kHz pts onto the playback timeline. */
  static long toPlaybackUs(long pts, TimestampAdjuster adjuster) {
    return pts == TIME_UNSET ? TIME_UNSET : adjuster.adjustTsTimestamp(pts);
  }
}
