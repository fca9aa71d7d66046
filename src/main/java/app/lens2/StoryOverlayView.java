/*
 * Holds the player core it acts on; the reference is final and set once.
 */
package app.lens2;

/** The player that audio focus changes pause and resume. */
public final class StoryOverlayView {
    public final PlayerCore owner;

    public StoryOverlayView(PlayerCore owner) {
        this.owner = owner;
    }
}
