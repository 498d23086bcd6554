package com.google.android.exoplayer2.metadata.scte35;

import com.google.android.exoplayer2.i.ParsableBitArray;
import com.google.android.exoplayer2.i.ParsableByteArray;
import com.google.android.exoplayer2.i.TimestampAdjuster;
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
    if (timestampAdjuster == null || inputBuffer.d != timestampAdjuster.c()) {
      // Recreate the adjuster when the buffer's offset no longer matches it.
      timestampAdjuster = new TimestampAdjuster(inputBuffer.c);
      timestampAdjuster.c(inputBuffer.c - inputBuffer.d);
    }

    ByteBuffer buffer = inputBuffer.b;
    byte[] data = buffer.array();
    int size = buffer.limit();

    sectionData.a(data, size);
    // table_id(8), section_syntax_indicator(1), private_indicator(1), reserved(2),
    // section_length(12), protocol_version(8), encrypted_packet(1), encryption_algorithm(6),
    // pts_adjustment(33)
    sectionHeader.a(data, size);
    // Skip 39 bits: table_id through encryption_algorithm, per the field list above
    // (8+1+1+2+12+8+1+6).
    sectionHeader.b(39);
    // pts_adjustment is 33 bits, so it is read as the top bit plus 32 more; the cast to long must
    // come before the shift or the top bit is lost, and the low 32 bits are read unsigned.
    long ptsAdjustment = ((long) sectionHeader.c(1) << 32) | (sectionHeader.c(32) & 0xFFFFFFFFL);
    // Skip the 20 bits between pts_adjustment and splice_command_length.
    sectionHeader.b(20);
    int spliceCommandLength = sectionHeader.c(12);
    int spliceCommandType = sectionHeader.c(8);

    SpliceCommand command = null;
    // The command starts at byte 14, since 39+33+20+12+8 = 112 bits = 14 bytes.
    sectionData.d(14); // Points at splice command.
    switch (spliceCommandType) {
      case 255: // private command
        command = PrivateCommand.a(sectionData, spliceCommandLength, ptsAdjustment);
        break;
      case 0: // splice null
        command = new SpliceNullCommand();
        break;
      case 4: // splice schedule
        command = SpliceScheduleCommand.a(sectionData);
        break;
      case 5: // splice insert
        command = SpliceInsertCommand.a(sectionData, ptsAdjustment, timestampAdjuster);
        break;
      case 6: // time signal
        command = TimeSignalCommand.a(sectionData, ptsAdjustment, timestampAdjuster);
        break;
      default:
        break;
    }

    // Unknown command types give empty Metadata instead of an exception.
    return command == null ? new Metadata() : new Metadata(command);
  }

}
