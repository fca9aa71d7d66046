package unnamed;

/** Stand-in: a minified outline of Kotlin's data-class toString end: appends the flag and the closing char. */
public final class ComposeValuesKt {
    private ComposeValuesKt() {
    }

    public static String appendBoolAndChar(StringBuilder builder, boolean value, char close) {
        return builder.append(value).append(close).toString();
    }
}
