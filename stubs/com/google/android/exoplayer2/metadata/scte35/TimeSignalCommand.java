// Stand-in for ExoPlayer's SCTE-35 time_signal() command.
package com.google.android.exoplayer2.metadata.scte35;

import com.google.android.exoplayer2.util.ParsableByteArray;
import com.google.android.exoplayer2.util.TimestampAdjuster;

public final class TimeSignalCommand extends SpliceCommand {
  /** pts_time plus the pts adjustment, in 90 kHz units, or TIME_UNSET. */
  public final long ptsTime;
  /** ptsTime on the playback timeline in microseconds, or TIME_UNSET. */
  public final long playbackPositionUs;

  private TimeSignalCommand(long ptsTime, long playbackPositionUs) {
    this.ptsTime = ptsTime;
    this.playbackPositionUs = playbackPositionUs;
  }

  static TimeSignalCommand parseFromSection(ParsableByteArray data, long ptsAdjustment, TimestampAdjuster adjuster) {
    long pts = readSpliceTime(data, ptsAdjustment);
    return new TimeSignalCommand(pts, toPlaybackUs(pts, adjuster));
  }
}
