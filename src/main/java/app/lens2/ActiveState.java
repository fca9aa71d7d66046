/*
 * Singleton reducer state; the private constructor keeps INSTANCE the only value, so an identity
 * comparison is enough to match it.
 */
package app.lens2;

/** The state once both ready events came. */
public final class ActiveState extends BaseEmitter {
    public static final ActiveState INSTANCE = new ActiveState();

    private ActiveState() {
    }

    @Override
    public String toString() {
        return "ActiveState";
    }
}
