// Stand-in for ExoPlayer's metadata decoding failure.
package com.google.android.exoplayer2.metadata;

public class MetadataDecoderException extends Exception {
  public MetadataDecoderException(String message) {
    super(message);
  }
}
