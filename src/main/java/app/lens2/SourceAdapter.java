/*
 * A stateless singleton; the private constructor makes INSTANCE the only one.
 */
package app.lens2;

/** Adapts audio samples to the encoder's input. */
public final class SourceAdapter {
    public static final SourceAdapter INSTANCE = new SourceAdapter();

    private SourceAdapter() {
    }
}
