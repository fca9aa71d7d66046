/*
 * The single instance stands for muted, so compare it by reference.
 */
package app.lens2;

/** The carousel is muted. */
public final class MuteState {
    public static final MuteState INSTANCE = new MuteState();

    private MuteState() {
    }
}
