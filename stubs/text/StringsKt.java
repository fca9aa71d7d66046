package text;

/** Stand-in: kotlin.text.StringsKt under a renamed name; hands on to the real one. */
public final class StringsKt {
    private StringsKt() {
    }

    public static boolean equals(String first, String second, boolean ignoreCase) {
        return kotlin.text.StringsKt.equals(first, second, ignoreCase);
    }
}
