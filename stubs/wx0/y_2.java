package wx0;

/** Stand-in: kotlin.text.StringsKt under a minified name; u is equals with ignoreCase, g0 trim. */
public final class y_2 {
    private y_2() {
    }

    public static boolean u(String first, String second, boolean ignoreCase) {
        return kotlin.text.StringsKt.equals(first, second, ignoreCase);
    }

    /** trim. */
    public static CharSequence g0(CharSequence text) {
        return kotlin.text.StringsKt.trim(text);
    }

    /** split(delimiters) with the default ignoreCase and limit. */
    public static java.util.List<String> V(CharSequence text, String[] delimiters, int unused, int defaults) {
        // The two int arguments are ignored, so every split is case-sensitive with no limit,
        // unlike Kotlin's split, which applies the ignoreCase and limit it is given.
        return kotlin.text.StringsKt.split(text, delimiters, false, 0);
    }
}
