/*
 * Immutable value pairing an audio and a video FeatureToggleState, with equals, hashCode and
 * toString all built from both fields in that order.
 */
package app.livestream8;

import kotlin.jvm.internal.Intrinsics;
import unnamed.TextBuilderKt;

public final class AvConnectionControlEntity {
    public final FeatureToggleState audioConnection;
    public final FeatureToggleState videoConnection;

    /**
     * Both arguments are rejected when null, so hashCode can call them without a null guard.
     */
    public AvConnectionControlEntity(FeatureToggleState audioConnection, FeatureToggleState videoConnection) {
        Intrinsics.checkNotNullParameter(audioConnection, "audioConnection");
        Intrinsics.checkNotNullParameter(videoConnection, "videoConnection");
        this.audioConnection = audioConnection;
        this.videoConnection = videoConnection;
    }

    public final String toString() {
        return TextBuilderKt.create("AVConnectionControlEntity(audioConnection=").append(this.audioConnection).append(", videoConnection=").append(this.videoConnection).append(')').toString();
    }

    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof AvConnectionControlEntity)) return false;
        AvConnectionControlEntity aVConnectionControlEntity = (AvConnectionControlEntity) other;
        // The states are compared by reference with != rather than equals, so two instances match
        // only when they hold the identical state objects on each side.
        if (this.audioConnection != aVConnectionControlEntity.audioConnection) return false;
        if (this.videoConnection != aVConnectionControlEntity.videoConnection) return false;
        return true;
    }

    public final int hashCode() {
        // Audio hash times 31 plus video hash, so swapping the two states changes the result, in
        // step with the ordered comparison in equals.
        return (this.audioConnection.hashCode() * 31) + this.videoConnection.hashCode();
    }
}
