/*
 * Wraps an address string as a value: two instances are equal exactly when their strings are
 * equal, hashCode follows the string's, and toString returns the string unchanged.
 */
package app.lens2;

/** The address of a lens resource. */
public class VideoUri {
    public final String value;

    public VideoUri(String value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof VideoUri && ((VideoUri) other).value.equals(value);
    }

    @Override
    public int hashCode() {
        return value.hashCode();
    }

    @Override
    public String toString() {
        return value;
    }
}
