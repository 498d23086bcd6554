/*
 * Builds SCTE-35 splice_info sections by hand around one command body and checks what
 * SpliceInfoDecoder returns: the insert and time-signal times must come out with the section's PTS
 * adjustment added modulo 2^33 and then mapped to playback positions, and null and type-7 commands
 * give one entry and none.
 */
package com.google.android.exoplayer2.metadata.scte35;

import static org.junit.Assert.*;

import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.metadata.MetadataInputBuffer;
import java.nio.ByteBuffer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SpliceInfoDecoderTest {
  /**
   * Bit 31 is set so that pts plus adjustment passes 2^33; with WRAP = 2^33 - 2^31, a pts of WRAP
   * + x adjusts to x + 90,000 ticks, which is x plus 1 s at 90 kHz.
   */
  private static final long PTS_ADJUSTMENT = (1L << 31) + 90_000; // bit 31 set
  private static final long WRAP = (1L << 33) - (1L << 31);
  private final SpliceInfoDecoder decoder = new SpliceInfoDecoder();

  /** A section with the given command; the buffer at 10 s with a 2 s subsample offset. */
  private Metadata decode(int type, byte[] command) throws Exception {
    ByteBuffer b = ByteBuffer.allocate(14 + command.length + 4);
    // The 12-bit section length counts the 11 fixed bytes after it, the command and the 4 trailing
    // bytes, which are left zero.
    b.put((byte) 0xFC).putShort((short) (0x3000 | (11 + command.length + 4))).put((byte) 0);
    b.put((byte) (PTS_ADJUSTMENT >> 32)).putInt((int) PTS_ADJUSTMENT).put((byte) 0xFF);
    b.put((byte) 0xFF).putShort((short) (0xF000 | command.length)).put((byte) type).put(command);
    MetadataInputBuffer in = new MetadataInputBuffer();
    in.data = b;
    in.timeUs = 10_000_000;
    in.subsampleOffsetUs = 2_000_000;
    return decoder.decode(in);
  }

  @Test
  public void decodesCommandsWithAdjustedTimes() throws Exception {
    long pts = WRAP - 45_000; // wraps to 0.5 s once adjusted
    // This 20-byte splice_insert uses flag byte 0xEF to set out-of-network, program splice and
    // duration and to clear splice-immediate. Pts bit 32 (1 here) sits under the time-specified
    // bit. 0xFE opens an auto-return break of 2,700,000 ticks, 30 s at 90 kHz.
    byte[] insert = ByteBuffer.allocate(20).putInt(0x12345678).put((byte) 0x7F)
        .put((byte) 0xEF).put((byte) (0xFE | pts >> 32)).putInt((int) pts)
        .put((byte) 0xFE).putInt(2_700_000).putShort((short) 0xABCD).put((byte) 2).put((byte) 3)
        .array();
    Metadata metadata = decode(5, insert);
    assertEquals(1, metadata.length());
    SpliceInsertCommand c = (SpliceInsertCommand) metadata.get(0);
    assertEquals(0x12345678L, c.spliceEventId);
    assertTrue(c.outOfNetworkIndicator && c.programSpliceFlag && !c.spliceImmediateFlag);
    assertEquals(45_000, c.programSplicePts);
    // The 45,000 adjusted ticks are 0.5 s; the expected 2.5 s adds the buffer's 2 s subsample
    // offset.
    assertEquals(2_500_000, c.programSplicePlaybackPositionUs);
    assertTrue(c.autoReturn);
    assertEquals(30_000_000, c.breakDurationUs);
    assertEquals(0xABCD, c.uniqueProgramId);
    assertEquals(2, c.availNum);
    assertEquals(3, c.availsExpected);

    byte[] signal = ByteBuffer.allocate(5).put((byte) (0xFE | (WRAP + 180_000) >> 32)).putInt((int) (WRAP + 180_000)).array();
    TimeSignalCommand t = (TimeSignalCommand) decode(6, signal).get(0);
    // 180,000 + 90,000 gives 270,000 ticks, which is 3 s; with the 2 s offset that is 5 s.
    assertEquals(270_000, t.ptsTime);
    assertEquals(5_000_000, t.playbackPositionUs);

    assertTrue(decode(0, new byte[0]).get(0) instanceof SpliceNullCommand);
    assertEquals(0, decode(7, new byte[0]).length());
  }
}
