// Stand-in for ExoPlayer's byte reader over an array: big-endian reads from a position up to a limit.
package com.google.android.exoplayer2.util;

public final class ParsableByteArray {
  private byte[] data = new byte[0];
  private int position;
  private int limit;

  /** Resets to read data from the start up to limit. */
  public void reset(byte[] data, int limit) {
    this.data = data;
    this.limit = limit;
    position = 0;
  }

  public void setPosition(int position) {
    if (position < 0 || position > limit) {
      throw new IllegalArgumentException("position " + position);
    }
    this.position = position;
  }

  public int readUnsignedByte() {
    // Throws at the limit, unlike ExoPlayer, which reads on to the array's end.
    if (position >= limit) {
      throw new IndexOutOfBoundsException("end of data");
    }
    return data[position++] & 0xFF;
  }

  public int readUnsignedShort() {
    return readUnsignedByte() << 8 | readUnsignedByte();
  }

  public long readUnsignedInt() {
    return (long) readUnsignedShort() << 16 | readUnsignedShort();
  }

  public void readBytes(byte[] buffer, int offset, int length) {
    if (length > limit - position) {
      throw new IndexOutOfBoundsException("end of data");
    }
    System.arraycopy(data, position, buffer, offset, length);
    position += length;
  }
}
