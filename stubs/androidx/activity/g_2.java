// Stand-in: an outlined string concatenation under a minified library name.
package androidx.activity;

public final class g_2 {
    private g_2() {
    }

    public static String a(String text, Object value) {
        return text + value;
    }
}
