package unnamed;

/** Stand-in: a minified outline of Kotlin's data-class toString; a StringBuilder started with the text. */
public final class TextBuilderKt {
    private TextBuilderKt() {
    }

    public static StringBuilder create(String start) {
        return new StringBuilder(start);
    }

    /** The same outline under its other minified name. */
    public static StringBuilder createStringBuilder(String start) {
        return create(start);
    }
}
