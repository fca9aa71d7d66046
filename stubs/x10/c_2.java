package x10;

import dagger.hilt.internal.Preconditions;

/* Stand-in: a minified name of Hilt's runtime (hilt-android), handing on to the real type. */
public final class c_2 {
    private c_2() {
    }

    /** checkState. */
    public static void a(boolean expression, String errorMessage) {
        Preconditions.checkState(expression, errorMessage);
    }
}
