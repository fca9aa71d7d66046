/*
 * A staggered grid layout manager that reports no support for predictive item animations, built
 * either as two vertical columns or from XML attributes.
 */
package in.calvirio.sharechat.common.views.layoutmanagers;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import kotlin.jvm.internal.Intrinsics;

public class NpaStaggeredGridLayoutManager extends StaggeredGridLayoutManager {
    @Override
    public final boolean supportsPredictiveItemAnimations() {
        // False keeps RecyclerView from running predictive pre-layout for this manager.
        return false;
    }

    public NpaStaggeredGridLayoutManager() {
        // The library has no default constructor: two vertical columns.
        super(2, VERTICAL);
    }

    /**
     * Span count and orientation come from the attributes; the null checks only run after the
     * super constructor.
     */
    public NpaStaggeredGridLayoutManager(Context context, AttributeSet attributeSet, int defStyleAttr, int defStyleRes) {
        super(context, attributeSet, defStyleAttr, defStyleRes);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(attributeSet, "attrs");
    }
}
