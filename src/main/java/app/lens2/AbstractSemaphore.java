/*
 * Links recorder steps into a chain: withCleanup wraps the current step as upstream of a new step
 * carrying the cleanup, so each call adds one link.
 */
package app.lens2;

/** A completable step of the recorder; withCleanup makes the step that runs a cleanup when it ends. */
public class AbstractSemaphore {
    public final AbstractSemaphore upstream;
    public final Object cleanup;

    public AbstractSemaphore(AbstractSemaphore upstream, Object cleanup) {
        this.upstream = upstream;
        this.cleanup = cleanup;
    }

    public AbstractSemaphore withCleanup(Object cleanup) {
        return new AbstractSemaphore(this, cleanup);
    }
}
