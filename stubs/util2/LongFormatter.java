package util2;

/** Stand-in: a minified outline of Kotlin's data-class toString end: appends the long and the closing char. */
public final class LongFormatter {
    private LongFormatter() {
    }

    public static String appendLong(StringBuilder builder, long value, char close) {
        return builder.append(value).append(close).toString();
    }
}
