/*
 * ModeHandler subclass that adds nothing, only passing its source to the superclass.
 */
package app.lens2;

/** Runs a source in the default mode. */
public final class DefaultModeHandler extends ModeHandler {
    public DefaultModeHandler(Object source) {
        super(source);
    }
}
