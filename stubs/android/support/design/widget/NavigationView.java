// Stand-in for the design library's NavigationView: a scrolling column of the inflated header views
// and one tappable row per item of the menu resource given as app:menu; a tap calls the listener.
package android.support.design.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.ScrollView;
import android.widget.TextView;

public class NavigationView extends ScrollView {
    public interface OnNavigationItemSelectedListener {
        boolean onNavigationItemSelected(MenuItem item);
    }

    private final LinearLayout column;
    private final Menu menu;
    private int headers;
    private OnNavigationItemSelectedListener listener;

    public NavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        addView(column);
        menu = new PopupMenu(context, this).getMenu();
        int menuAttr = context.getResources().getIdentifier("menu", "attr", context.getPackageName());
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{menuAttr});
        int menuRes = a.getResourceId(0, 0);
        a.recycle();
        if (menuRes != 0) new MenuInflater(context).inflate(menuRes, menu);
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        // Rows are made once, so later menu changes through getMenu() don't show, unlike the
        // design library's view.
        for (int i = 0; i < menu.size(); i++) {
            final MenuItem item = menu.getItem(i);
            if (!item.isVisible()) continue;
            TextView row = new TextView(context);
            row.setText(item.getTitle());
            row.setCompoundDrawablesRelativeWithIntrinsicBounds(item.getIcon(), null, null, null);
            row.setCompoundDrawablePadding(2 * pad);
            row.setPadding(pad, pad, pad, pad);
            row.setOnClickListener(v -> {
                // The return value is ignored here; in the design library, true marks the item
                // selected.
                if (listener != null) listener.onNavigationItemSelected(item);
            });
            column.addView(row);
        }
    }

    public View inflateHeaderView(int layout) {
        View header = LayoutInflater.from(getContext()).inflate(layout, column, false);
        column.addView(header, headers++);
        return header;
    }

    public Menu getMenu() { return menu; }

    public void setNavigationItemSelectedListener(OnNavigationItemSelectedListener l) { listener = l; }
}
