/*
 * Stores nothing of its own; the LensId goes to AbstractLensIdCommand.
 */
package app.lens2;

/** A lens's first frame is ready. */
public final class FirstFrameReadyEvent2 extends AbstractLensIdCommand {
    public FirstFrameReadyEvent2(LensId lensId) {
        super(lensId);
    }
}
