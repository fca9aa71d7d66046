/*
 * Subclasses start from the message passed in, which stays fixed as a final field.
 */
package app.lens2;

/** A lens state kept over a message, starting from the given one. */
public abstract class LensStateBase {
    public final GeneratedMessageLite message;

    public LensStateBase(GeneratedMessageLite message) {
        this.message = message;
    }
}
