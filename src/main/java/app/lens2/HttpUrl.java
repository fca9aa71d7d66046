/*
 * Holds the address string unparsed; toString returns it unchanged.
 */
package app.lens2;

/** The address of a lens remote call. */
public final class HttpUrl {
    public final String url;

    public HttpUrl(String url) {
        this.url = url;
    }

    @Override
    public String toString() {
        return url;
    }
}
