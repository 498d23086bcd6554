// Stand-in for ExoPlayer's SCTE-35 private_command(): an identifier and the bytes that follow it.
package com.google.android.exoplayer2.metadata.scte35;

import com.google.android.exoplayer2.util.ParsableByteArray;

/**
 * Unlike ExoPlayer's, this stub's command is not Parcelable.
 */
public final class PrivateCommand extends SpliceCommand {
  public final long ptsAdjustment;
  public final long identifier;
  public final byte[] commandBytes;

  private PrivateCommand(long identifier, byte[] commandBytes, long ptsAdjustment) {
    this.ptsAdjustment = ptsAdjustment;
    this.identifier = identifier;
    this.commandBytes = commandBytes;
  }

  static PrivateCommand parseFromSection(ParsableByteArray data, int commandLength, long ptsAdjustment) {
    long identifier = data.readUnsignedInt();
    byte[] bytes = new byte[commandLength - 4];
    data.readBytes(bytes, 0, bytes.length);
    return new PrivateCommand(identifier, bytes, ptsAdjustment);
  }
}
