package unnamed;

/** Stand-in: minified outlines of Kotlin's data-class toString: a builder started with the text, ended with a last value and a closing char. */
public final class StringBuilderStart {
    private StringBuilderStart() {
    }

    public static StringBuilder of(String start) {
        return TextBuilderKt.create(start);
    }
}
