/*
 * Each constant carries a number fixed at declaration; code() returns it, 502 for PROXY_ERROR.
 */
package app.lens2;

/** The status a lens receives with a remote API response. */
public enum ApiStatus {
    PROXY_ERROR(502);

    private final int code;

    ApiStatus(int code) {
        this.code = code;
    }

    public int code() {
        return code;
    }
}
