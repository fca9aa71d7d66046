/*
 * Scroll listener that calls onNearEnd when few items remain past the visible window and
 * onNearStart when the first visible item is near the top, checking both on every scroll event.
 * Both can fire on the same event, and each fires again on every later scroll while its condition
 * holds, so subclasses must tolerate repeated calls.
 */
package app.deeplink;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import java.util.NoSuchElementException;

public abstract class ScrollPositionTracker extends RecyclerView.OnScrollListener {
    public final RecyclerView.LayoutManager layoutManager;
    /**
     * Number of items of slack used by both the near-end and the near-start tests.
     */
    private static final int PRE_BUFFER_LIMIT = 3;

    static {
        new ScrollPositionTrackerCompanion(0);
    }

    public ScrollPositionTracker(RecyclerView.LayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    public abstract void onNearEnd();

    public abstract void onNearStart();

    public final int findFirstVisiblePosition() {
        RecyclerView.LayoutManager manager = this.layoutManager;
        if (manager instanceof GridLayoutManager) {
            return ((GridLayoutManager) manager).findFirstVisibleItemPosition();
        }
        if (manager instanceof LinearLayoutManager) {
            return ((LinearLayoutManager) manager).findFirstVisibleItemPosition();
        }
        if (manager instanceof StaggeredGridLayoutManager) {
            // Only the first span's position is used.
            int[] positions = ((StaggeredGridLayoutManager) manager).findFirstVisibleItemPositions(null);
            boolean isEmpty = positions.length == 0;
            if (isEmpty) {
                throw new NoSuchElementException("Array is empty.");
            }
            return positions[0];
        }
        // Any other layout manager gives -1, which always passes the near-start test.
        return -1;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.OnScrollListener
    public final void onScrolled(RecyclerView recyclerView, int i, int i2) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        super.onScrolled(recyclerView, i, i2);
        // e.g. 50 items, 10 attached children, first visible 37: 40 <= 40, so onNearEnd fires.
        if (this.layoutManager.getItemCount() - recyclerView.getChildCount() <= findFirstVisiblePosition() + PRE_BUFFER_LIMIT) {
            onNearEnd();
        }
        if (findFirstVisiblePosition() <= PRE_BUFFER_LIMIT) {
            onNearStart();
        }
    }

    public static final class ScrollPositionTrackerCompanion {
        private ScrollPositionTrackerCompanion() {
        }

        public ScrollPositionTrackerCompanion(int i) {
            this();
        }
    }
}
