/*
 * Returns a non-null value unchanged, so it can be used inline, and throws NullPointerException
 * carrying the message otherwise.
 */
package app.lens2;

/** Null checks of the stream library. */
public final class ReactiveUtils {
    private ReactiveUtils() {
    }

    public static Object requireNonNullValue(Object value, String message) {
        if (value == null) throw new NullPointerException(message);
        return value;
    }
}
