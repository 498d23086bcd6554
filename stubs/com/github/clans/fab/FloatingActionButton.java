// Stand-in for clans' FloatingActionButton: an image button on a round coloured background.
package com.github.clans.fab;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.ImageButton;

public class FloatingActionButton extends ImageButton {
    public FloatingActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        GradientDrawable circle = new GradientDrawable();
        circle.setShape(GradientDrawable.OVAL);
        circle.setColor(0xFFDA4336);
        // Library default colour; fab_colorNormal ignored.
        setBackground(circle);
    }
}
