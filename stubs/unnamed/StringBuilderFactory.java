package unnamed;

/** Stand-in: a minified outline of Kotlin's data-class toString; see {@link TextBuilderKt}. */
public final class StringBuilderFactory {
    private StringBuilderFactory() {
    }

    public static StringBuilder create(String start) {
        return TextBuilderKt.create(start);
    }
}
