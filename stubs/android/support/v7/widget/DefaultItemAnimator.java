// Stand-in for the support library's DefaultItemAnimator. The real one animates item-level changes
// (notifyItemInserted and the like); the app only replaces whole lists, which it does not animate.
package android.support.v7.widget;

public class DefaultItemAnimator extends RecyclerView.ItemAnimator {
}
