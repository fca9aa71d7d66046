/*
 * One shared instance stands for the loading state, so compare it by reference.
 */
package app.lens2;

/** A lens is loading. */
public final class LoadingState {
    public static final LoadingState INSTANCE = new LoadingState();

    private LoadingState() {
    }
}
