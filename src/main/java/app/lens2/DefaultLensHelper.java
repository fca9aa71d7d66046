/*
 * Singleton StateEvent with a fixed name from toString; as the sole instance, it can be matched by
 * identity.
 */
package app.lens2;

/** The event that starts the reducer. */
public final class DefaultLensHelper extends StateEvent {
    public static final DefaultLensHelper INSTANCE = new DefaultLensHelper();

    private DefaultLensHelper() {
    }

    @Override
    public String toString() {
        return "DefaultLensHelper";
    }
}
