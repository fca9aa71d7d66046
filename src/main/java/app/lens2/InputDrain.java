/*
 * Pairs the encoder's input-ready signal stream with the dispatcher that acts on it. The base
 * semaphore is built with two null arguments, and nothing else is set here.
 */
package app.lens2;

/** Feeds the waiting buffers to the encoder each time it signals that it is ready. */
public final class InputDrain extends AbstractSemaphore {
    public final InputReadySignal signal;
    public final ActionDispatcher dispatcher;

    public InputDrain(InputReadySignal signal, ActionDispatcher dispatcher) {
        super(null, null);
        this.signal = signal;
        this.dispatcher = dispatcher;
    }
}
