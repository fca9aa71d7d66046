/*
 * A VideoUri whose toUriString returns the stored value unchanged.
 */
package app.lens2;

/** A lens resource at a content address. */
public final class ContentUri extends VideoUri {
    public ContentUri(String value) {
        super(value);
    }

    public String toUriString() {
        return value;
    }
}
