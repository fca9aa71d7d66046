/*
 * Holds one expanded tile's member id, that member's view wrapper, its pause styling and a reused
 * ConstraintSet.
 */
package app.video.layout2;

import androidx.constraintlayout.widget.ConstraintSet;

import app.video.binding.ExpandedVideoLayout;

import javax.inject.Inject;

import kotlin.jvm.internal.Intrinsics;

public final class ExpandedVideoViewDelegate {
    public String memberId;
    public VideoViewWrapper participant;
    public VideoViewStyle pauseAsset;
    public final ConstraintSet constraintSet = new ConstraintSet();
    public ExpandedVideoLayout videoBinding = null;

    @Inject
    public ExpandedVideoViewDelegate() {
    }

    /**
     * Returns participant only on an exact memberId match; any other id gets null, also when no id
     * is stored, and a null argument throws.
     */
    public final VideoViewWrapper findParticipant(String memberId) {
        Intrinsics.checkNotNullParameter(memberId, "memberId");
        if (Intrinsics.areEqual(this.memberId, memberId)) {
            return this.participant;
        }
        return null;
    }
}
