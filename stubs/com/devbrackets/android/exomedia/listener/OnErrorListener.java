// Stand-in for exomedia's OnErrorListener: playback failed; true when the error was handled.
package com.devbrackets.android.exomedia.listener;

public interface OnErrorListener {
    boolean onError(Exception e);
}
