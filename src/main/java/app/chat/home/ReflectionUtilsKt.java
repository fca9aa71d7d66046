/*
 * Passes source, error and fatal unchanged to CrashesKt.recordException. mask never alters them.
 */
package app.chat.home;

/** Error reporting with default arguments. */
public final class ReflectionUtilsKt {
    private ReflectionUtilsKt() {
    }

    /** reportException$default: reports error for source; the mask only marks defaulted arguments. */
    public static void reportExceptionDefault(Object source, Throwable error, boolean fatal, int mask) {
        app.logging.CrashesKt.recordException(source, error, fatal);
    }
}
