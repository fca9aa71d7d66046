/*
 * Holds the mixer Mapper that turns a list of lenses into a stream.
 */
package app.lens2;

/** Lens outputs: its mixer makes the stream of a list of lenses. */
public final class LazyOutputs {
    public final Mapper mixer;

    public LazyOutputs(Mapper mixer) {
        this.mixer = mixer;
    }
}
