/*
 * Appends the number to the text.
 */
package androidx.activity;

/** Stand-in: a minified string-concatenation helper of the androidx libraries (text followed by a number). */
public final class k_2 {
    private k_2() {
    }

    public static String a(String text, long number) {
        return text + number;
    }
}
