/*
 * Both methods append to the caller's builder. Given a builder holding "[", thread id 5, then
 * value 7 with ']', the two calls give "[5], expected [7]".
 */
package app.lens2;

/** Builds the lens core's wrong-thread message. */
public final class StringBuilders {
    private StringBuilders() {
    }

    /** The current thread's id, then the start of the expected one. */
    public static void appendDetails(StringBuilder builder) {
        builder.append(Thread.currentThread().getId()).append("], expected [");
    }

    public static String appendAndBuild(StringBuilder builder, long value, char end) {
        return builder.append(value).append(end).toString();
    }
}
