/*
 * Wraps the relay that results are published to and returns that same relay from observe, so every
 * observer shares one source rather than getting a copy.
 */
package app.lens2;

/** Instrumentation results as the lens core publishes them to its relay. */
public final class InstrumentationUseCaseImpl implements InstrumentationUseCase {
    public final Relay results;

    public InstrumentationUseCaseImpl(Relay results) {
        this.results = results;
    }

    public Observable observe() {
        return results;
    }
}
