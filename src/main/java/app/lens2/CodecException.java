/*
 * Checked exception carrying a message and cause; create is a static factory doing the same as the
 * constructor.
 */
package app.lens2;

/** A media format could not be parsed. */
public final class CodecException extends Exception {
    public CodecException(String message, Throwable cause) {
        super(message, cause);
    }

    public static CodecException create(String message, Throwable cause) {
        return new CodecException(message, cause);
    }
}
