package perflog;

/** Stand-in: Firebase Performance's logger under a renamed name. */
public final class PerfLogger {
}
