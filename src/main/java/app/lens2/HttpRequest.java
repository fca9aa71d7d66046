/*
 * Request snapshot built from a RequestBuilder: url, method and tag are read from it, and its
 * headers are copied into a new Headers. call is the only mutable field.
 */
package app.lens2;

public final class HttpRequest {
    public volatile Call call;
    public final HttpUrl url;
    public final String method;
    public final Headers headers;
    public final Object tag;

    public HttpRequest(RequestBuilder builder) {
        this.url = builder.url;
        this.method = builder.method;
        this.headers = new Headers(builder.headers);
        Object object = builder.tag;
        // When no tag is given the request tags itself. toString then prints null for the tag,
        // because appending this would call toString again without end.
        this.tag = object != null ? object : this;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Request{method=");
        sb.append(this.method);
        sb.append(", url=");
        sb.append(this.url);
        sb.append(", tag=");
        Object object = this.tag;
        if (object == this) {
            object = null;
        }
        sb.append(object);
        sb.append('}');
        return sb.toString();
    }
}
