package wx0;

/** Stand-in: kotlin.text.StringsKt under a minified name; hands on to the real one. */
public final class u_2 {
    private u_2() {
    }

    /** startsWith(prefix, ignoreCase). */
    public static boolean s(String str, String prefix, boolean ignoreCase) {
        return kotlin.text.StringsKt.startsWith(str, prefix, ignoreCase);
    }

    /** isBlank. */
    public static boolean m(CharSequence text) {
        return kotlin.text.StringsKt.isBlank(text);
    }
}
