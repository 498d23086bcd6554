package com.google.android.exoplayer2.metadata.scte35;

import com.google.android.exoplayer2.util.ParsableBitArray;
import com.google.android.exoplayer2.util.ParsableByteArray;
import com.google.android.exoplayer2.util.TimestampAdjuster;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.metadata.MetadataDecoder;
import com.google.android.exoplayer2.metadata.MetadataDecoderException;
import com.google.android.exoplayer2.metadata.MetadataInputBuffer;

import java.nio.ByteBuffer;

/**
 * Decodes splice info sections and produces splice commands.
 */
public final class SpliceInfoDecoder implements MetadataDecoder {

  private final ParsableByteArray sectionData;
  private final ParsableBitArray sectionHeader;

  private TimestampAdjuster timestampAdjuster;

  public SpliceInfoDecoder() {
    sectionData = new ParsableByteArray();
    sectionHeader = new ParsableBitArray();
  }

  @Override
  public Metadata decode(MetadataInputBuffer inputBuffer) throws MetadataDecoderException {
    if (timestampAdjuster == null || inputBuffer.subsampleOffsetUs != timestampAdjuster.getTimestampOffsetUs()) {
      // Recreate the adjuster when the buffer's offset no longer matches it.
      timestampAdjuster = new TimestampAdjuster(inputBuffer.timeUs);
      timestampAdjuster.adjustSampleTimestamp(inputBuffer.timeUs - inputBuffer.subsampleOffsetUs);
    }

    ByteBuffer buffer = inputBuffer.data;
    byte[] data = buffer.array();
    int size = buffer.limit();

    sectionData.reset(data, size);
    // table_id(8), section_syntax_indicator(1), private_indicator(1), reserved(2),
    // section_length(12), protocol_version(8), encrypted_packet(1), encryption_algorithm(6),
    // pts_adjustment(33)
    sectionHeader.reset(data, size);
    // Skip 39 bits: table_id through encryption_algorithm, per the field list above
    // (8+1+1+2+12+8+1+6).
    sectionHeader.skipBits(39);
    // pts_adjustment is 33 bits, so it is read as the top bit plus 32 more; the cast to long must
    // come before the shift or the top bit is lost, and the low 32 bits are read unsigned.
    long ptsAdjustment = ((long) sectionHeader.readBits(1) << 32) | (sectionHeader.readBits(32) & 0xFFFFFFFFL);
    // Skip the 20 bits between pts_adjustment and splice_command_length.
    sectionHeader.skipBits(20);
    int spliceCommandLength = sectionHeader.readBits(12);
    int spliceCommandType = sectionHeader.readBits(8);

    SpliceCommand command = null;
    // The command starts at byte 14, since 39+33+20+12+8 = 112 bits = 14 bytes.
    sectionData.setPosition(14); // Points at splice command.
    switch (spliceCommandType) {
      case 255: // private command
        command = PrivateCommand.parseFromSection(sectionData, spliceCommandLength, ptsAdjustment);
        break;
      case 0: // splice null
        command = new SpliceNullCommand();
        break;
      case 4: // splice schedule
        command = SpliceScheduleCommand.parseFromSection(sectionData);
        break;
      case 5: // splice insert
        command = SpliceInsertCommand.parseFromSection(sectionData, ptsAdjustment, timestampAdjuster);
        break;
      case 6: // time signal
        command = TimeSignalCommand.parseFromSection(sectionData, ptsAdjustment, timestampAdjuster);
        break;
      default:
        break;
    }

    // Unknown command types give empty Metadata instead of an exception.
    return command == null ? new Metadata() : new Metadata(command);
  }

}
