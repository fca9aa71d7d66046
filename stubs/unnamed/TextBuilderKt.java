package unnamed;

/** Stand-in: a minified outline of Kotlin's data-class toString; a StringBuilder started with the text. */
public final class TextBuilderKt {
    private TextBuilderKt() {
    }

    public static StringBuilder create(String start) {
        return new StringBuilder(start);
    }
}
