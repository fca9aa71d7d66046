/*
 * Immutable carrier of a remote response for the lens identified by key: request uri, description,
 * raw body bytes, content type and headers.
 */
package app.lens2;

import java.util.Map;

/** The response a lens gets to its remote API request. */
public final class ApiResponse {
    public final LensKey key;
    public final String uri;
    public final String description;
    public final byte[] body;
    public final String contentType;
    public final Map<Object, Object> headers;

    public ApiResponse(LensKey key, String uri, String description, byte[] body, String contentType, Map<Object, Object> headers) {
        this.key = key;
        this.uri = uri;
        this.description = description;
        // The array is stored as given, so later changes the caller makes to it show through.
        this.body = body;
        this.contentType = contentType;
        this.headers = headers;
    }
}
