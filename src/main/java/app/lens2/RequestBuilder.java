/*
 * Mutable request fields: method defaults to GET, headers keep insertion order, and url stays null
 * until set.
 */
package app.lens2;

import java.util.LinkedHashMap;
import java.util.Map;

/** What a lens remote call is made from. */
public final class RequestBuilder {
    public HttpUrl url;
    public String method = "GET";
    public final Map<String, String> headers = new LinkedHashMap<>();
    public Object tag;
}
