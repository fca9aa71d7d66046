/*
 * Holds what an encoding step needs: the samples to read, the handler that encodes them and the
 * flush mode. All three are final fields set once at construction.
 */
package app.lens2;

/** Encodes each audio sample through the handler. */
public final class SampleEncoding extends AbstractSemaphore {
    public final SampleStream samples;
    public final SampleHandler handler;
    public final FlushMode flushMode;

    public SampleEncoding(SampleStream samples, SampleHandler handler, FlushMode flushMode) {
        super(null, null);
        this.samples = samples;
        this.handler = handler;
        this.flushMode = flushMode;
    }
}
