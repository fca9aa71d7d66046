package in.calvirio.sharechat.common.layoutmanager;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

/**
 * Horizontal, non-reversed layout manager that scales children down as they move away from the
 * center.
 */
public final class ZoomCenterCardLayoutManager extends LinearLayoutManager {

    public final float minScale;
    public final float centerFocusFraction;

    public ZoomCenterCardLayoutManager() {
        super((Context) null, 0, false);
        this.minScale = 0.2f;
        // Children shrink to 1 - 0.2 = 0.8 at most. The minimum is reached at 0.75 of the center
        // offset.
        this.centerFocusFraction = 0.75f;
    }

    @Override
    public final int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        Intrinsics.checkNotNullParameter(recycler, "recycler");
        Intrinsics.checkNotNullParameter(state, "state");

        // Scaling runs after super.scrollHorizontallyBy, so it uses positions after the scroll. The scroll result is
        // returned unchanged.
        int scrolled = super.scrollHorizontallyBy(dx, recycler, state);

        // Example: width 1000 gives center 500 and range 375. A child 187.5 away scales to 0.9, and
        // one 375 or more away to 0.8.
        float viewportCenter = getWidth() / 2.0f;
        float effectiveRange = centerFocusFraction * viewportCenter;

        float startScale = 1.0f;
        float endScale = 1.0f - minScale;

        int childCount = getChildCount();

        // Shrink each child linearly with its distance from the horizontal center.
        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            Intrinsics.checkNotNull(child);

            // Midpoint of the left and right edges, each adjusted by the child's decoration width.
            float childCenterX = (((child.getRight()
                    + getRightDecorationWidth(child))
                    + child.getLeft()
                    - getLeftDecorationWidth(child)) / 2.0f);

            float distance = Math.abs(viewportCenter - childCenterX);

            float clampedDistance = Math.min(effectiveRange, distance);

            // If the width is 0, the range is 0 and this divides 0 by 0, giving NaN.
            float normalizedDistance = (clampedDistance - 0.0f) / (effectiveRange - 0.0f);

            float scale = (normalizedDistance * (endScale - startScale)) + startScale;

            child.setScaleX(scale);
            child.setScaleY(scale);
        }

        return scrolled;
    }

    @Override
    public final void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        Intrinsics.checkNotNullParameter(recycler, "recycler");
        Intrinsics.checkNotNullParameter(state, "state");

        super.onLayoutChildren(recycler, state);

        // Calling scrollHorizontallyBy with dx 0 reapplies the scaling to the children just placed
        // by super.onLayoutChildren.
        scrollHorizontallyBy(0, recycler, state);
    }
}
