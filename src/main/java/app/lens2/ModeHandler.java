/*
 * Subclasses get the source to run, stored once by this constructor.
 */
package app.lens2;

/** Runs a source in one request mode. */
public abstract class ModeHandler {
    public final Object source;

    public ModeHandler(Object source) {
        this.source = source;
    }
}
