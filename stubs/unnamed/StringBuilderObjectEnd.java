package unnamed;

/** Stand-in: a minified outline of Kotlin's data-class toString, ending with a value; see {@link StringBuilderStart}. */
public final class StringBuilderObjectEnd {
    private StringBuilderObjectEnd() {
    }

    public static String end(StringBuilder builder, Object value, char close) {
        return builder.append(value).append(close).toString();
    }
}
