/*
 * Pairs an engine accessor with an accessor for the engine's output stream.
 */
package app.lens2;

/** Gives the lens engine and the stream of its outputs. */
public interface OutputsProvider4 {
    LensEngine getEngine();

    fl3 getOutputs();
}
