package app.deeplink;

/**
 * A global holder for a pending {@link RefreshListener} and related state flags.
 */
public final class PendingCallbackHolder {

    /**
     * A flag indicating that a pending callback is ready to be run.
     */
    public static boolean pending;

    /**
     * The {@link RefreshListener} to notify when a pending callback is run.
     */
    public static RefreshListener pendingListener;

    /**
     * The singleton instance of this holder.
     */
    public static final PendingCallbackHolder INSTANCE = new PendingCallbackHolder();

    public static String tag;
    public static boolean firstRun;

    public static boolean muted;
    public static boolean dataSaverEnabled;
    public static boolean autoPlayEnabled;

    static {
        // tag starts empty and firstRun starts true. Nothing shown here resets them.
        tag = "";
        firstRun = true;
    }

    private PendingCallbackHolder() {
    }

    /**
     * Notifies the pending refresh listener, if one is set and a callback is pending,
     * then clears the pending flag.
     */
    public static void runPendingListener() {
        // With pending false this does nothing, so each time pending is set, the listener is
        // notified at most once.
        if (pending) {
            RefreshListener listener = pendingListener;
            if (listener != null) {
                listener.onRefresh();
            }
            // pending is cleared even when no listener is set, so that request is dropped.
            pending = false;
        }
    }
}
