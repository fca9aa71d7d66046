/*
 * Gives the JDK's UTF-8 charset under one name; no instances can be made.
 */
package app.lens2;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/** The charsets of lens texts. */
public final class TextCharsets {
    public static final Charset UTF_8 = StandardCharsets.UTF_8;

    private TextCharsets() {
    }
}
