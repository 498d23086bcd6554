// Stand-in for ExoPlayer's bit reader over an array, most significant bit first.
package com.google.android.exoplayer2.util;

public final class ParsableBitArray {
  private byte[] data = new byte[0];
  private int bitPosition;
  private int bitLimit;

  /** Resets to read data from the start up to limit bytes. */
  public void reset(byte[] data, int limit) {
    this.data = data;
    bitLimit = limit * 8;
    bitPosition = 0;
  }

  public void skipBits(int bits) {
    if (bitPosition + bits > bitLimit) {
      throw new IndexOutOfBoundsException("end of data");
    }
    bitPosition += bits;
  }

  /** Reads up to 32 bits as an int. */
  public int readBits(int bits) {
    if (bits > 32 || bitPosition + bits > bitLimit) {
      throw new IndexOutOfBoundsException("cannot read " + bits + " bits");
    }
    int value = 0;
    for (int n = 0; n < bits; n++, bitPosition++) {
      int bit = (data[bitPosition >> 3] >> (7 - (bitPosition & 7))) & 1;
      value = value << 1 | bit;
    }
    return value;
  }
}
