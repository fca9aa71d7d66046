package unnamed;

/** Stand-in: a minified outline of Kotlin's data-class toString, ending with a boolean; see {@link StringBuilderStart}. */
public final class StringBuilderBooleanEnd {
    private StringBuilderBooleanEnd() {
    }

    public static String end(StringBuilder builder, boolean value, char close) {
        return builder.append(value).append(close).toString();
    }
}
