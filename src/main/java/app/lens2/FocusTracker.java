/*
 * Remembers whether audio focus is held and gives it back on request. The AudioFocusListener is
 * built with this tracker and the handler, and that same listener instance is what abandonFocus
 * hands back to AudioManager.
 */
package app.lens2;

import android.media.AudioManager;

/** Keeps a player's audio focus state (0 none, 1 held, 2 lost for a while, 3 lost for a while but may duck). */
public final class FocusTracker {
    private final AudioManager audioManager;
    public final AudioFocusListener listener;
    public StoryOverlayView view;
    public int focusState;

    public FocusTracker(AudioManager audioManager, android.os.Handler handler, StoryOverlayView view) {
        this.audioManager = audioManager;
        this.view = view;
        this.listener = new AudioFocusListener(this, handler);
    }

    public void setFocusState(int focusState) {
        this.focusState = focusState;
    }

    /** Gives the focus back to the system and forgets it. */
    public void abandonFocus() {
        // With no focus held there is nothing to abandon, so repeated calls do nothing.
        if (focusState == 0) {
            return;
        }
        audioManager.abandonAudioFocus(listener);
        // Reset after the system call, so a second call returns early.
        setFocusState(0);
    }
}
