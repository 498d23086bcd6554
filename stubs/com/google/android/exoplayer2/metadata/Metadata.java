// Stand-in for ExoPlayer's decoded metadata: a list of entries.
package com.google.android.exoplayer2.metadata;

public final class Metadata {
  /** One piece of decoded metadata. */
  public interface Entry {
  }

  private final Entry[] entries;

  public Metadata(Entry... entries) {
    this.entries = entries.clone();
  }

  /** The number of entries. */
  public int a() {
    return entries.length;
  }

  /** The entry at index. */
  public Entry a(int index) {
    return entries[index];
  }
}
