/*
 * Passes its source to ModeHandler and adds no behaviour of its own.
 */
package app.lens2;

/** Runs a source in the preview mode. */
public final class PreviewModeHandler extends ModeHandler {
    public PreviewModeHandler(Object source) {
        super(source);
    }
}
