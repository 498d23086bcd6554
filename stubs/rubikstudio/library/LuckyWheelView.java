// Stand-in for the lucky wheel view (rubikstudio.library.LuckyWheelView): draws its items as coloured
// sectors with text and icon under a pointer at the top; startLuckyWheelWithTargetIndex(index) spins the wheel `round` full turns
// until the item at index - 1 is under the pointer (the index counts the items from 1), then calls
// the listener with the index.
package rubikstudio.library;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import java.util.ArrayList;
import java.util.List;

import rubikstudio.library.model.LuckyItem;

public class LuckyWheelView extends View {
    public interface LuckyRoundItemSelectedListener {
        /** The wheel stopped on the item at index - 1. */
        void LuckyRoundItemSelected(int index);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private List<LuckyItem> items = new ArrayList<>();
    private int round = 4, textColor = Color.WHITE;
    private float angle;
    private ValueAnimator spin;
    private LuckyRoundItemSelectedListener listener;

    public LuckyWheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setData(List<LuckyItem> items) { this.items = items; invalidate(); }

    /** Full turns made before stopping. */
    public void setRound(int round) { this.round = round; }

    public void setLuckyWheelTextColor(int color) { textColor = color; invalidate(); }

    public void setLuckyRoundItemSelectedListener(LuckyRoundItemSelectedListener listener) { this.listener = listener; }

    /** Spins clockwise to the item at index - 1; ignored while a spin runs. */
    public void startLuckyWheelWithTargetIndex(final int index) {
        if (items.isEmpty() || (spin != null && spin.isRunning())) return;
        float target = ((int) (angle / 360) + round) * 360 + (360 - (index - 1) * 360f / items.size()) % 360;
        spin = ValueAnimator.ofFloat(angle, target);
        spin.setDuration(1000L + 500L * round);
        spin.setInterpolator(new DecelerateInterpolator());
        spin.addUpdateListener(animation -> {
            angle = (Float) animation.getAnimatedValue();
            invalidate();
        });
        spin.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (listener != null) listener.LuckyRoundItemSelected(index);
            }
        });
        spin.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f, cy = getHeight() / 2f, r = Math.min(cx, cy) * 0.9f;
        if (items.isEmpty() || r <= 0) return;
        float sweep = 360f / items.size();
        int icon = (int) (r / 10);
        paint.setTextSize(r / 9);
        for (int i = 0; i < items.size(); i++) {
            LuckyItem item = items.get(i);
            canvas.save();
            canvas.rotate(angle + i * sweep, cx, cy); // item i is centred i sweeps clockwise of the top
            paint.setColor(item.color);
            canvas.drawArc(cx - r, cy - r, cx + r, cy + r, -90 - sweep / 2, sweep, true, paint);
            paint.setColor(textColor);
            canvas.drawText(item.topText, cx, cy - r * 0.75f, paint);
            if (item.icon != 0) {
                Drawable d = getContext().getDrawable(item.icon);
                d.setBounds((int) cx - icon, (int) (cy - r / 2) - icon, (int) cx + icon, (int) (cy - r / 2) + icon);
                d.draw(canvas);
            }
            canvas.restore();
        }
        Path pointer = new Path();
        pointer.moveTo(cx - r / 12, cy - r - r / 12);
        pointer.lineTo(cx + r / 12, cy - r - r / 12);
        pointer.lineTo(cx, cy - r + r / 8);
        paint.setColor(Color.DKGRAY);
        canvas.drawPath(pointer, paint);
    }
}
