// Stand-in for exomedia's ScaleType: FIT_CENTER shows the whole video, centred, at its aspect ratio.
package com.devbrackets.android.exomedia.core.video.scale;

public enum ScaleType {
    FIT_CENTER
}
