/*
 * Value pair of a video container and a member id, equal when both fields are equal; toString
 * prints it under the label BroadcasterEntity.
 */
package app.video.layout2;

import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import kotlin.jvm.internal.Intrinsics;

public final class SwapResult {
    public final String memberId;
    public final ViewGroup videoViewContainer;

    public SwapResult(ConstraintLayout videoViewContainer, String memberId) {
        this.videoViewContainer = videoViewContainer;
        this.memberId = memberId;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SwapResult)) {
            return false;
        }
        SwapResult swapResult = (SwapResult) other;
        return Intrinsics.areEqual(this.videoViewContainer, swapResult.videoViewContainer) && Intrinsics.areEqual(this.memberId, swapResult.memberId);
    }

    @Override
    public final int hashCode() {
        // Computed as memberId.hashCode() plus 31 times the container's hash; a null in either
        // field makes this throw NullPointerException, while equals accepts nulls.
        return this.memberId.hashCode() + (this.videoViewContainer.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "BroadcasterEntity(videoViewContainer=" + this.videoViewContainer + ", memberId=" + this.memberId + ')';
    }
}
