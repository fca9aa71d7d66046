package hiltinternal;

/* Stand-in: Hilt's Preconditions under a renamed name; hands on to the real one. */
public final class Preconditions {
    private Preconditions() {
    }

    public static void checkState(boolean expression, String message) {
        dagger.hilt.internal.Preconditions.checkState(expression, message);
    }

    /** checkState */
    public static void a(boolean expression, String message) {
        checkState(expression, message);
    }
}
