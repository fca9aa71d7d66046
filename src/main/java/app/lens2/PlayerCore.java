/*
 * Holds play-when-ready flags and checks the calling thread against the looper given at
 * construction.
 */
package app.lens2;

import android.os.Looper;

/** A player's play-when-ready state, changed only on its application thread. */
public final class PlayerCore {
    /** What the player was told: play when ready, kept back by the audio focus, and why it last changed. */
    public static final class Info {
        public boolean playWhenReady;
        public boolean suppressed;
        public int changeReason;
    }

    public static final class State {
        public final Info info = new Info();
    }

    private final Looper applicationLooper;
    public final State state = new State();

    public PlayerCore(Looper applicationLooper) {
        this.applicationLooper = applicationLooper;
    }

    public void verifyApplicationThread() {
        // Looper.myLooper() returns null on a thread without a looper, so such threads fail this
        // check too.
        if (Looper.myLooper() != applicationLooper) {
            throw new IllegalStateException("Player is accessed on the wrong thread.");
        }
    }

    /** Command -1 stops playing, 0 waits for focus, 1 plays; playback is kept back unless the command is 1. */
    public void updatePlayWhenReady(int playerCommand, int reason, boolean playWhenReady) {
        // The thread check is left to callers. With playWhenReady true: command -1 gives false and
        // not suppressed, 0 gives true and suppressed, and 1 gives true and not suppressed.
        state.info.playWhenReady = playWhenReady && playerCommand != -1;
        // Suppression requires playWhenReady, so a stopped player is never reported as suppressed.
        state.info.suppressed = state.info.playWhenReady && playerCommand != 1;
        state.info.changeReason = reason;
    }
}
