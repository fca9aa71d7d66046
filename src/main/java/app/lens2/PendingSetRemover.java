/*
 * When called, removes one filter from the session manager's pending collection. The Boolean is
 * that collection's remove result, autoboxed so the class fits Callable and can run through an
 * executor.
 */
package app.lens2;

import java.util.concurrent.Callable;

/** Takes the filter out of the session's pending requests; tells whether it was pending. */
public final class PendingSetRemover implements Callable<Boolean> {
    public final LensSessionManager sessionManager;
    public final FilterRequest filter;

    public PendingSetRemover(LensSessionManager sessionManager, FilterRequest filter) {
        this.sessionManager = sessionManager;
        this.filter = filter;
    }

    @Override
    public Boolean call() {
        return sessionManager.pending.remove(filter);
    }
}
