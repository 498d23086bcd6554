// Stand-in for ExoPlayer's SCTE-35 splice_schedule() command: events at UTC times.
package com.google.android.exoplayer2.metadata.scte35;

import com.google.android.exoplayer2.util.ParsableByteArray;
import com.google.android.exoplayer2.util.TimestampAdjuster;
import java.util.ArrayList;
import java.util.List;

/**
 * Unlike ExoPlayer, this stub is not Parcelable, and its Event fields are writable rather than
 * final.
 */
public final class SpliceScheduleCommand extends SpliceCommand {
  /** A component's splice time in seconds, as utc_splice_time gives it. */
  public static final class ComponentSplice {
    public final int componentTag;
    public final long utcSpliceTime;

    ComponentSplice(int componentTag, long utcSpliceTime) {
      this.componentTag = componentTag;
      this.utcSpliceTime = utcSpliceTime;
    }
  }

  /** One scheduled splice event. Fields are filled in while parsing. */
  public static final class Event {
    public long spliceEventId;
    public boolean spliceEventCancelIndicator;
    public boolean outOfNetworkIndicator;
    public boolean programSpliceFlag;
    /** utc_splice_time in seconds, or TIME_UNSET. */
    public long utcSpliceTime = TIME_UNSET;
    /**
     * Mutable here, while ExoPlayer's list of component splices is unmodifiable.
     */
    public final List<ComponentSplice> componentSpliceList = new ArrayList<>();
    public boolean autoReturn;
    public long breakDurationUs = TIME_UNSET;
    public int uniqueProgramId;
    public int availNum;
    public int availsExpected;
  }

  /**
   * Mutable here, unlike ExoPlayer's unmodifiable event list.
   */
  public final List<Event> events = new ArrayList<>();

  static SpliceScheduleCommand parseFromSection(ParsableByteArray data) {
    SpliceScheduleCommand command = new SpliceScheduleCommand();
    int spliceCount = data.readUnsignedByte();
    for (int i = 0; i < spliceCount; i++) {
      command.events.add(readEvent(data));
    }
    return command;
  }

  private static Event readEvent(ParsableByteArray data) {
    Event e = new Event();
    e.spliceEventId = data.readUnsignedInt();
    e.spliceEventCancelIndicator = (data.readUnsignedByte() & 0x80) != 0;
    if (e.spliceEventCancelIndicator) {
      return e;
    }
    int flags = data.readUnsignedByte();
    e.outOfNetworkIndicator = (flags & 0x80) != 0;
    e.programSpliceFlag = (flags & 0x40) != 0;
    boolean durationFlag = (flags & 0x20) != 0;
    if (e.programSpliceFlag) {
      e.utcSpliceTime = data.readUnsignedInt();
    } else {
      int componentCount = data.readUnsignedByte();
      for (int i = 0; i < componentCount; i++) {
        int tag = data.readUnsignedByte();
        e.componentSpliceList.add(new ComponentSplice(tag, data.readUnsignedInt()));
      }
    }
    if (durationFlag) {
      int first = data.readUnsignedByte();
      e.autoReturn = (first & 0x80) != 0;
      e.breakDurationUs = TimestampAdjuster.ptsToUs(read33Bits(data, first));
    }
    e.uniqueProgramId = data.readUnsignedShort();
    e.availNum = data.readUnsignedByte();
    e.availsExpected = data.readUnsignedByte();
    return e;
  }
}
