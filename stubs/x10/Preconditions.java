package x10;

/* Stand-in: Hilt's Preconditions under a renamed name; hands on to the real one. */
public final class Preconditions {
    private Preconditions() {
    }

    public static void checkState(boolean expression, String message) {
        dagger.hilt.internal.Preconditions.checkState(expression, message);
    }
}
