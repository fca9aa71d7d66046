/*
 * Keeps the current player in a mutable field, alongside a mode constant.
 */
package app.lens2;

/** Hosts a player; told listeners get it. */
public final class PlaybackHost {
    public static final int DEFAULT_MODE = 0;
    public Object player;
}
