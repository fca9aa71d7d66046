/*
 * The fields are final, but the headers map and body array are kept as given, so later changes to
 * them show through.
 */
package app.lens2;

import java.util.Map;

/** A lens's remote API request: the lens, the request's uri, its headers and body. */
public final class Request {
    public final LensKey key;
    public final String uri;
    public final Map<String, String> headers;
    public final byte[] body;

    public Request(LensKey key, String uri, Map<String, String> headers, byte[] body) {
        this.key = key;
        this.uri = uri;
        this.headers = headers;
        this.body = body;
    }
}
