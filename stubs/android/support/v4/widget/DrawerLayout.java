// Stand-in for the support library's DrawerLayout: the first child is the content; a child with a
// start/end android:layout_gravity is a drawer, hidden until openDrawer shows it over the content.
package android.support.v4.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

public class DrawerLayout extends FrameLayout {
    public DrawerLayout(Context context, AttributeSet attrs) { super(context, attrs); }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (side(((LayoutParams) child.getLayoutParams()).gravity) != 0) {
            child.setVisibility(GONE);
            child.setClickable(true); // taps on the open drawer do not reach the content
        }
    }

    /**
     * Shows the drawer at once, whereas the library's openDrawer slides it in.
     */
    public void openDrawer(int gravity) { show(gravity, VISIBLE); }

    public void closeDrawer(int gravity) { show(gravity, GONE); }

    private void show(int gravity, int visibility) {
        int wanted = side(gravity);
        for (int i = 0; i < getChildCount() && wanted != 0; i++) {
            View child = getChildAt(i);
            if (side(((LayoutParams) child.getLayoutParams()).gravity) == wanted) {
                child.setVisibility(visibility);
                return;
            }
        }
        throw new IllegalArgumentException("No drawer view found with gravity " + gravity);
    }

    /** Gravity.LEFT or RIGHT for a drawer's gravity in this layout direction, else 0. */
    private int side(int gravity) {
        if (gravity == LayoutParams.UNSPECIFIED_GRAVITY) return 0;
        int side = Gravity.getAbsoluteGravity(gravity, getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK;
        return side == Gravity.LEFT || side == Gravity.RIGHT ? side : 0;
    }
}
