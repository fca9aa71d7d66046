/*
 * Adds a scheduler step to the base stream. The new step keeps this stream as its upstream, so
 * subscribing to it runs this stream's own steps first.
 */
package app.lens2;

/** A stream of audio samples. */
public class SampleStream extends Stream {
    public SampleStream() {
    }

    public SampleStream(Stream upstream, Object operator) {
        super(upstream, operator);
    }

    /** The same samples, observed on the given scheduler. */
    public SampleStream onScheduler(WorkScheduler scheduler) {
        return new SampleStream(this, scheduler);
    }
}
