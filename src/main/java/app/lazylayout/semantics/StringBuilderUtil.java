/*
 * Starts a StringBuilder for a message.
 */
package app.lazylayout.semantics;

/** Starts a message: prefix, a number, then a separator. */
public final class StringBuilderUtil {
    private StringBuilderUtil() {
    }

    public static StringBuilder newBuilder(String prefix, int value, String separator) {
        // newBuilder("id=", 5, ", ") gives "id=5, ", ready for more appends.
        return new StringBuilder(prefix).append(value).append(separator);
    }
}
