/*
 * Formats with only the first count arguments: args {a, b, c} with count 2 passes a and b. A count
 * above the array length pads with nulls. A null result fails the check and names expression.
 */
package app.auth;

import java.util.Arrays;

/** String.format over the first count arguments, as Kotlin's String.format(format, *args) compiles. */
public final class StringFormatUtil {
    private StringFormatUtil() {
    }

    public static String format(Object[] args, int count, String format, String expression) {
        String formatted = String.format(format, Arrays.copyOf(args, count));
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(formatted, expression);
        return formatted;
    }
}
