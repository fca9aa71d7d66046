/*
 * Base class for commands that target one lens.
 */
package app.lens2;

/** A command about one lens. */
public abstract class AbstractLensIdCommand {
    /**
     * Set once in the constructor and never reassigned.
     */
    public final LensId lensId;

    protected AbstractLensIdCommand(LensId lensId) {
        this.lensId = lensId;
    }
}
