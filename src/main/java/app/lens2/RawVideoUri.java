/*
 * Holds the uri as a string; nothing here parses or checks it.
 */
package app.lens2;

/** A video picked as it is, by its uri. */
public final class RawVideoUri {
    public final String uri;

    public RawVideoUri(String uri) {
        this.uri = uri;
    }
}
