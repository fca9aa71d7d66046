/*
 * A LinearLayoutManager, built from a Hilt fragment context wrapper, whose vertical scrolling can
 * be switched off at run time.
 */
package in.calvirio.sharechat.common.views.layoutmanagers;

import androidx.recyclerview.widget.LinearLayoutManager;

import dagger.hilt.android.internal.managers.ViewComponentManager;

public class CustomScrollLinearLayoutManager extends LinearLayoutManager {
    public boolean scrollEnabled = true;

    public CustomScrollLinearLayoutManager(ViewComponentManager.FragmentContextWrapper wrapper) {
        super(wrapper);
    }

    @Override
    public final boolean canScrollVertically() {
        // Both must hold, so a horizontal layout stays vertically unscrollable even with
        // scrollEnabled true.
        return super.canScrollVertically() && scrollEnabled;
    }
}
