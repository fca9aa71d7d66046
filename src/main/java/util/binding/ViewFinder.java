/*
 * Scans only one level of children for a matching id and returns the first match, without
 * descending into nested groups.
 */
package util.binding;

import android.view.View;
import android.view.ViewGroup;

/** Finds a binding's views: the direct child of root with the given id, or null. */
public final class ViewFinder {
    private ViewFinder() {
    }

    public static View findChildViewById(int id, View root) {
        // A plain View has no children, so it never matches, even when its own id does.
        if (!(root instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) root;
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child.getId() == id) {
                return child;
            }
        }
        return null;
    }
}
