/*
 * getDefaultInstance always returns the single DEFAULT_INSTANCE created when the class loads, so
 * all callers share it.
 */
package app.lens2;

/** The connectivity message of the lens events; its default instance. */
public final class ConnectivityMessage extends GeneratedMessageLite {
    private static final ConnectivityMessage DEFAULT_INSTANCE = new ConnectivityMessage();

    public static ConnectivityMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
