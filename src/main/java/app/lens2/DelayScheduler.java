/*
 * Scheduler built on the executor of the given LensCoreConfig, also keeping that config.
 */
package app.lens2;

/** A scheduler over a lens core timer's executor, which runs delayed work. */
public final class DelayScheduler extends Scheduler {
    public final LensCoreConfig config;

    public DelayScheduler(LensCoreConfig config) {
        super(config.executor);
        this.config = config;
    }
}
