package retrofit;

/** Stand-in for Retrofit's response under its renamed name: an HTTP status code and the parsed body. */
public final class Response<T> {
    public final T body;
    private final int code;

    public Response(int code, T body) {
        this.code = code;
        this.body = body;
    }

    public boolean isSuccessful() {
        return code >= 200 && code < 300;
    }
}
