/*
 * Custom view that draws a light grey full circle as a track and an amber arc over it, with the
 * arc's sweep set by the stored progress. setProgress stores the value and invalidates the view,
 * so onDraw repaints with the new sweep.
 */
package com.belnoro.video.status.VideoFullScreen;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Ring that fills clockwise from the top as the progress goes from 0 to 100.
 */
public class CircleProgressBar extends View {
    private int progress;
    private final Paint track = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint ring = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();

    public CircleProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        track.setStyle(Paint.Style.STROKE);
        track.setStrokeWidth(8);
        track.setColor(Color.LTGRAY);
        ring.setStyle(Paint.Style.STROKE);
        ring.setStrokeWidth(8);
        ring.setColor(Color.rgb(255, 193, 7));
    }

    public void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The 4 px inset is half of the 8 px stroke, which keeps the stroke inside the view's
        // edges.
        bounds.set(4, 4, getWidth() - 4, getHeight() - 4);
        canvas.drawOval(bounds, track);
        // -90 degrees is the top of the ring. The sweep is progress/100 of a full turn, so 25
        // draws 90 degrees; nothing clamps the value to 0..100.
        canvas.drawArc(bounds, -90, progress * 360f / 100, false, ring);
    }
}
