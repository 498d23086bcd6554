// Stand-in for ExoPlayer's timestamp adjuster: maps stream timestamps onto the playback timeline.
package com.google.android.exoplayer2.util;

public final class TimestampAdjuster {
  public static final long OFFSET_UNSET = Long.MIN_VALUE;

  private final long firstSampleTimestampUs;
  private long offsetUs = OFFSET_UNSET;

  public TimestampAdjuster(long firstSampleTimestampUs) {
    this.firstSampleTimestampUs = firstSampleTimestampUs;
  }

  /** The offset in microseconds added to sample timestamps, or OFFSET_UNSET before the first one. */
  public long getTimestampOffsetUs() {
    return offsetUs;
  }

  /** Adjusts a timestamp in microseconds; the first one maps to firstSampleTimestampUs. */
  public long adjustSampleTimestamp(long timeUs) {
    if (offsetUs == OFFSET_UNSET) {
      offsetUs = firstSampleTimestampUs - timeUs;
    }
    return timeUs + offsetUs;
  }

  /** Adjusts a 90 kHz timestamp (such as an MPEG pts), giving microseconds. */
  public long adjustTsTimestamp(long pts90kHz) {
    // Unlike ExoPlayer, no unwrapping of 33-bit pts rollover.
    return adjustSampleTimestamp(ptsToUs(pts90kHz));
  }

  public static long ptsToUs(long pts90kHz) {
    return pts90kHz * 1000000L / 90000L;
  }
}
