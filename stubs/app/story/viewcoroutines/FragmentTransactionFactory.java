package app.story.viewcoroutines;

/** Stand-in: a minified outline of Kotlin's data-class toString end: appends the value and the closing char. */
public final class FragmentTransactionFactory {
    private FragmentTransactionFactory() {
    }

    public static String concatWithChar(StringBuilder builder, Object value, char close) {
        return builder.append(value).append(close).toString();
    }
}
