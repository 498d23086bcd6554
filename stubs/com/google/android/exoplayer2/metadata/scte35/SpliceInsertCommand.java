// Stand-in for ExoPlayer's SCTE-35 splice_insert() command. Fields are filled in by parseFromSection().
package com.google.android.exoplayer2.metadata.scte35;

import com.google.android.exoplayer2.util.ParsableByteArray;
import com.google.android.exoplayer2.util.TimestampAdjuster;
import java.util.ArrayList;
import java.util.List;

/**
 * Unlike ExoPlayer, where these fields are final and set through a private constructor, this stub
 * leaves them public and writable, has an implicit public constructor, and is not Parcelable.
 */
public final class SpliceInsertCommand extends SpliceCommand {
  /** A component's splice point: its pts (90 kHz, adjusted) and playback position, or TIME_UNSET. */
  public static final class ComponentSplice {
    public final int componentTag;
    public final long componentSplicePts;
    public final long componentSplicePlaybackPositionUs;

    ComponentSplice(int componentTag, long pts, long playbackPositionUs) {
      this.componentTag = componentTag;
      this.componentSplicePts = pts;
      this.componentSplicePlaybackPositionUs = playbackPositionUs;
    }
  }

  public long spliceEventId;
  public boolean spliceEventCancelIndicator;
  public boolean outOfNetworkIndicator;
  public boolean programSpliceFlag;
  public boolean spliceImmediateFlag;
  public long programSplicePts = TIME_UNSET;
  public long programSplicePlaybackPositionUs = TIME_UNSET;
  /**
   * A mutable ArrayList in this stub, while ExoPlayer hands out an unmodifiable list.
   */
  public final List<ComponentSplice> componentSpliceList = new ArrayList<>();
  public boolean autoReturn;
  public long breakDurationUs = TIME_UNSET;
  public int uniqueProgramId;
  public int availNum;
  public int availsExpected;

  static SpliceInsertCommand parseFromSection(ParsableByteArray data, long ptsAdjustment,
      TimestampAdjuster adjuster) {
    SpliceInsertCommand c = new SpliceInsertCommand();
    c.spliceEventId = data.readUnsignedInt();
    c.spliceEventCancelIndicator = (data.readUnsignedByte() & 0x80) != 0;
    if (c.spliceEventCancelIndicator) {
      return c;
    }
    int flags = data.readUnsignedByte();
    c.outOfNetworkIndicator = (flags & 0x80) != 0;
    c.programSpliceFlag = (flags & 0x40) != 0;
    boolean durationFlag = (flags & 0x20) != 0;
    c.spliceImmediateFlag = (flags & 0x10) != 0;
    if (c.programSpliceFlag && !c.spliceImmediateFlag) {
      c.programSplicePts = readSpliceTime(data, ptsAdjustment);
      c.programSplicePlaybackPositionUs = toPlaybackUs(c.programSplicePts, adjuster);
    }
    if (!c.programSpliceFlag) {
      int componentCount = data.readUnsignedByte();
      for (int i = 0; i < componentCount; i++) {
        int tag = data.readUnsignedByte();
        long pts = c.spliceImmediateFlag ? TIME_UNSET : readSpliceTime(data, ptsAdjustment);
        c.componentSpliceList.add(new ComponentSplice(tag, pts, toPlaybackUs(pts, adjuster)));
      }
    }
    if (durationFlag) {
      int first = data.readUnsignedByte();
      c.autoReturn = (first & 0x80) != 0;
      c.breakDurationUs = TimestampAdjuster.ptsToUs(read33Bits(data, first));
    }
    c.uniqueProgramId = data.readUnsignedShort();
    c.availNum = data.readUnsignedByte();
    c.availsExpected = data.readUnsignedByte();
    return c;
  }
}
