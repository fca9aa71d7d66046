package app.lens2;

import java.util.NoSuchElementException;

/** The content uri the session found for the filter (kind 5), or an error when it has none. */
public final class DispatchHolder implements hi1_2 {
    public final LensSessionManager sessionManager;
    public final int kind;
    public final FilterRequest filter;

    public DispatchHolder(LensSessionManager sessionManager, int kind, FilterRequest filter) {
        this.sessionManager = sessionManager;
        this.kind = kind;
        this.filter = filter;
    }

    @Override
    public Object apply(Object wasPending) {
        Object uri = sessionManager.uris.get(filter);
        return uri != null ? g30_2.just(uri) : g30_2.error(new NoSuchElementException("no uri for " + filter));
    }
}
