/*
 * Holds the lens registry that serves as the source of schedulers, fixed at construction.
 */
package app.lens2;

/** Where the legal prompt is shown from: the lens library's schedulers. */
public final class LegalPromptHost {
    public final BaseLensRegistry schedulers;

    public LegalPromptHost(BaseLensRegistry schedulers) {
        this.schedulers = schedulers;
    }
}
