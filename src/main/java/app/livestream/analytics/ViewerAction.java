/*
 * Holds one mutable join request id, starting as the empty string, and bases equals, hashCode and
 * toString only on that id.
 */
package app.livestream.analytics;

import kotlin.jvm.internal.Intrinsics;

public final class ViewerAction {

    public String joinRequestId = "";

    // The argument is not used; joinRequestId always starts empty.
    public ViewerAction(int ignored) {
    }

    @Override
    public String toString() {
        return "ViewerAction(joinRequestId=" + this.joinRequestId + ')';
    }

    public ViewerAction() {
        this(0);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ViewerAction)) return false;
        ViewerAction viewerAction = (ViewerAction) other;
        if (!Intrinsics.areEqual(joinRequestId, viewerAction.joinRequestId)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Dereferences the public field, so it must not be set to null; changing it while the
        // object sits in a hash set moves it to a different bucket.
        return this.joinRequestId.hashCode();
    }
}
