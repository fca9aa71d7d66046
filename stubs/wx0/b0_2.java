package wx0;

/** Stand-in: kotlin.text.StringsKt under a minified name; n0 is take. */
public final class b0_2 {
    private b0_2() {
    }

    public static String n0(int n, String text) {
        return kotlin.text.StringsKt.take(text, n);
    }
}
