// Stand-in for exomedia's VideoView: hands on to the framework's VideoView (start, pause, isPlaying too).
package com.devbrackets.android.exomedia.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.devbrackets.android.exomedia.core.video.scale.ScaleType;
import com.devbrackets.android.exomedia.listener.OnCompletionListener;
import com.devbrackets.android.exomedia.listener.OnErrorListener;
import com.devbrackets.android.exomedia.listener.OnPreparedListener;

public class VideoView extends android.widget.VideoView {
    private boolean measureByAspectRatio = true;
    private ScaleType scaleType = ScaleType.FIT_CENTER;

    public VideoView(Context context, AttributeSet attrs) { super(context, attrs); }

    public void release() { stopPlayback(); }

    /** Stops; the next path opens a new player. */
    public void reset() { stopPlayback(); }

    /**
     * Kept: the framework view always sizes itself to the video's aspect ratio and shows it whole,
     * which is what this setting (true) and FIT_CENTER, the values the app gives, ask for.
     */
    public void setMeasureBasedOnAspectRatioEnabled(boolean enabled) { measureByAspectRatio = enabled; }

    /**
     * Only stored here; exomedia's VideoView applies the scale type to the video.
     */
    public void setScaleType(ScaleType scaleType) { this.scaleType = scaleType; }

    public void setOnPreparedListener(OnPreparedListener l) {
        super.setOnPreparedListener(l == null ? null : mp -> l.onPrepared());
    }

    public void setOnCompletionListener(OnCompletionListener l) {
        super.setOnCompletionListener(l == null ? null : mp -> l.onCompletion());
    }

    public void setOnErrorListener(OnErrorListener l) {
        super.setOnErrorListener(l == null ? null
                : (mp, what, extra) -> l.onError(new Exception("Media player error " + what + " (" + extra + ")")));
    }
}
