/*
 * Immutable wrapper around the current VideoPreviewState. initialState starts it at the shared
 * Idle instance. Equality and hash delegate to the wrapped state, so two wrappers of equal states
 * are equal.
 */
package video.preview;

import kotlin.jvm.internal.Intrinsics;

public final class VideoPreviewVMState {

    /**
     * Holds no data; its public constructor only forwards to the private one.
     */
    public static final VideoPreviewDefaults defaults = new VideoPreviewDefaults(0);

    public static final VideoPreviewVMState initialState = new VideoPreviewVMState(VideoPreviewState.Idle.instance);

    public final VideoPreviewState screenState;

    public static final class VideoPreviewDefaults {
        private VideoPreviewDefaults() {
        }

        public VideoPreviewDefaults(int ignored) {
            this();
        }
    }

    public VideoPreviewVMState(VideoPreviewState screenState) {
        Intrinsics.checkNotNullParameter(screenState, "screenState");
        this.screenState = screenState;
    }

    public String toString() {
        return "VideoPreviewVMState(screenState=" + this.screenState + ")";
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof VideoPreviewVMState) {
            return Intrinsics.areEqual(this.screenState, ((VideoPreviewVMState) obj).screenState);
        }
        return false;
    }

    public int hashCode() {
        return this.screenState.hashCode();
    }
}
