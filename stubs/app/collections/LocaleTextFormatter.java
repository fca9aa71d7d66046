package app.collections;

/** Stand-in: a minified outline of Kotlin's data-class toString end: appends the value and the closing char. */
public final class LocaleTextFormatter {
    private LocaleTextFormatter() {
    }

    public static String appendWithSeparator(StringBuilder builder, Object value, char close) {
        return builder.append(value).append(close).toString();
    }
}
