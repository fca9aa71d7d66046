package text2;

/** Stand-in: kotlin's StringsKt under a renamed name; isBlank hands on to it. */
public final class StringUtils {
    private StringUtils() {
    }

    public static boolean isBlank(CharSequence text) {
        return kotlin.text.StringsKt.isBlank(text);
    }
}
