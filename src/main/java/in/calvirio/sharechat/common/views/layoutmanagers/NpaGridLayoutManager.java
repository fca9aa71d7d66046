/*
 * A grid layout manager that reports no support for predictive item animations, so RecyclerView
 * lays items out without the predictive pre-layout pass; the shorter constructors fix the span
 * count at three.
 */
package in.calvirio.sharechat.common.views.layoutmanagers;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.GridLayoutManager;

import dagger.hilt.android.internal.managers.ViewComponentManager;

import kotlin.jvm.internal.Intrinsics;

public final class NpaGridLayoutManager extends GridLayoutManager {
    @Override
    public final boolean supportsPredictiveItemAnimations() {
        // False tells RecyclerView not to run its predictive pre-layout for this manager.
        return false;
    }

    public NpaGridLayoutManager(Context context, AttributeSet attributeSet, int defStyleAttr, int defStyleRes) {
        super(context, attributeSet, defStyleAttr, defStyleRes);
        // These checks run after the super constructor has already used the arguments.
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(attributeSet, "attrs");
    }

    public NpaGridLayoutManager(Context context) {
        // Three spans, with the library defaults for orientation and reversal.
        super(context, 3);
    }

    public NpaGridLayoutManager(ViewComponentManager.FragmentContextWrapper wrapper) {
        // The same three spans spelled out: orientation 1 is vertical, and items are not reversed.
        super(wrapper, 3, 1, false);
    }
}
