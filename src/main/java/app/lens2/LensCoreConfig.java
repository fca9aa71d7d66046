/*
 * Groups the executor, the timer call site and the priority level that a lens core scheduler is
 * set up with. Each is fixed at construction and exposed as a public final field.
 */
package app.lens2;

/** What a lens core scheduler runs on: its executor, its timer call site and its priority. */
public final class LensCoreConfig {
    public final NamedExecutorService executor;
    public final TimerCallsite callsite;
    public final PriorityLevel priority;

    public LensCoreConfig(NamedExecutorService executor, TimerCallsite callsite, PriorityLevel priority) {
        this.executor = executor;
        this.callsite = callsite;
        this.priority = priority;
    }
}
