// Stand-in for ExoPlayer's SCTE-35 splice_null() command, which carries no fields.
package com.google.android.exoplayer2.metadata.scte35;

public final class SpliceNullCommand extends SpliceCommand {
}
