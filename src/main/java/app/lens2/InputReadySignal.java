/*
 * A Stream that passes the upstream and the mapper straight to its base and adds no behaviour of
 * its own.
 */
package app.lens2;

/** The encoder's input-ready signals, each mapped to the work it asks for. */
public final class InputReadySignal extends Stream {
    public InputReadySignal(Stream upstream, Object mapper) {
        super(upstream, mapper);
    }
}
