/*
 * Singleton state; INSTANCE is the only value of this type.
 */
package app.lens2;

/** The carousel's default state. */
public final class DefaultState {
    public static final DefaultState INSTANCE = new DefaultState();

    private DefaultState() {
    }
}
