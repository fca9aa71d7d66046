/*
 * Moves AudioManager focus callbacks onto the handler's thread by posting one DeferredUiRunnable
 * per change.
 */
package app.lens2;

import android.media.AudioManager;
import android.os.Handler;

/** Hears audio focus changes and hands each to its tracker on the player's thread. */
public final class AudioFocusListener implements AudioManager.OnAudioFocusChangeListener {
    public final FocusTracker tracker;
    private final Handler handler;

    public AudioFocusListener(FocusTracker tracker, Handler handler) {
        this.tracker = tracker;
        this.handler = handler;
    }

    @Override
    public void onAudioFocusChange(int focusChange) {
        // Posting keeps the tracker's work off the callback's thread; each change becomes its own
        // queued task, run in the order posted.
        handler.post(new DeferredUiRunnable(focusChange, 0, this));
    }
}
