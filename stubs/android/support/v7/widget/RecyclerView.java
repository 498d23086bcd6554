// Stand-in for the support library's RecyclerView: a scrolling list that creates, binds and shows one
// view per adapter item in its LinearLayoutManager's orientation (rows of spanCount cells for a
// GridLayoutManager), built anew on setAdapter, setLayoutManager and notifyDataSetChanged.
package android.support.v7.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"rawtypes", "unchecked"})
public class RecyclerView extends FrameLayout {
    private static final int ATTACHED = 0, DETACHED = 1, RECYCLED = 2;
    private Adapter adapter;
    private LayoutManager layoutManager;
    private ItemAnimator itemAnimator;
    private final List<ViewHolder> holders = new ArrayList<>();

    public RecyclerView(Context context, AttributeSet attrs) { super(context, attrs); }

    public void setLayoutManager(LayoutManager manager) {
        if (layoutManager != null) layoutManager.recyclerView = null;
        layoutManager = manager;
        if (manager != null) manager.recyclerView = this;
        rebuild();
    }

    public void setAdapter(Adapter adapter) {
        if (this.adapter != null) this.adapter.recyclerView = null;
        this.adapter = adapter;
        if (adapter != null) adapter.recyclerView = this;
        rebuild();
    }

    // Only stored: nothing is animated here, whereas the support library's RecyclerView runs item
    // animations through it.
    public void setItemAnimator(ItemAnimator animator) { itemAnimator = animator; }

    /** Drops the shown views (detached, then recycled) and shows one per current item. */
    void rebuild() {
        removeAllViews();
        for (ViewHolder holder : holders) {
            tell(holder, RECYCLED);
            holder.position = -1;
        }
        holders.clear();
        if (adapter == null || !(layoutManager instanceof LinearLayoutManager)) return;
        LinearLayoutManager manager = (LinearLayoutManager) layoutManager;
        boolean vertical = manager.orientation == LinearLayoutManager.VERTICAL;
        Context context = getContext();
        FrameLayout scroller = vertical ? new ScrollView(context) : new HorizontalScrollView(context);
        LinearLayout list = new LinearLayout(context), line = list;
        list.setOrientation(manager.orientation);
        scroller.addView(list);
        // Each rebuild gets a new holder from onCreateViewHolder for every item and reuses none,
        // unlike the support library, which creates views only for items on screen and reuses
        // recycled holders.
        for (int i = 0; i < adapter.getItemCount(); i++) {
            if (manager.spans > 1 && i % manager.spans == 0) {
                line = new LinearLayout(context);
                line.setOrientation(vertical ? LinearLayout.HORIZONTAL : LinearLayout.VERTICAL);
                line.setWeightSum(manager.spans);
                list.addView(line);
            }
            int type = adapter.getItemViewType(i);
            final ViewHolder holder = adapter.onCreateViewHolder(line, type);
            holder.adapter = adapter;
            holder.position = i;
            holder.type = type;
            holder.itemView.addOnAttachStateChangeListener(new OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) { tell(holder, ATTACHED); }

                @Override
                public void onViewDetachedFromWindow(View v) { tell(holder, DETACHED); }
            });
            adapter.onBindViewHolder(holder, i);
            holders.add(holder);
            line.addView(holder.itemView);
            if (manager.spans > 1) {
                LinearLayout.LayoutParams cell = (LinearLayout.LayoutParams) holder.itemView.getLayoutParams();
                if (vertical) cell.width = 0; else cell.height = 0;
                cell.weight = 1;
            }
        }
        addView(scroller);
    }

    /** Calls the holder's adapter back while the holder's position is one of its items. */
    private static void tell(ViewHolder holder, int event) {
        Adapter adapter = holder.adapter;
        if (holder.position < 0 || holder.position >= adapter.getItemCount()) return;
        if (event == ATTACHED) adapter.onViewAttachedToWindow(holder);
        else if (event == DETACHED) adapter.onViewDetachedFromWindow(holder);
        else adapter.onViewRecycled(holder);
    }

    public abstract static class Adapter<VH extends ViewHolder> {
        RecyclerView recyclerView;

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();

        public int getItemViewType(int position) { return 0; }

        public void onViewAttachedToWindow(VH holder) { }

        public void onViewDetachedFromWindow(VH holder) { }

        /** The holder's view no longer shows an item. */
        public void onViewRecycled(VH holder) { }

        /**
         * Rebuilds at once within the call; the support library defers the new layout to its next
         * layout pass.
         */
        public final void notifyDataSetChanged() {
            if (recyclerView != null) recyclerView.rebuild();
        }
    }

    public abstract static class ViewHolder {
        public final View itemView;
        Adapter adapter;
        int position = -1, type;

        public ViewHolder(View itemView) {
            if (itemView == null) throw new IllegalArgumentException("itemView may not be null");
            this.itemView = itemView;
        }

        /** The adapter position of the item shown, -1 when none. */
        public final int getAdapterPosition() { return position; }

        public final int getItemViewType() { return type; }
    }

    public abstract static class LayoutManager {
        RecyclerView recyclerView;
    }

    public abstract static class ItemAnimator {
    }
}
