/*
 * Looks up the filter in the session manager's uris map and turns the outcome into a g30_2: just
 * the uri when one is found, otherwise an error.
 */
package app.lens2;

import java.util.NoSuchElementException;

/** Lens dispatch steps over two values (kind 5: the content uri the session found for the filter, or an error when it has none). */
public final class DispatchHolder implements hi1_2 {
    public final Object first;
    public final int kind;
    public final Object second;

    public DispatchHolder(Object first, int kind, Object second) {
        this.first = first;
        this.kind = kind;
        this.second = second;
    }

    @Override
    public Object apply(Object wasPending) {
        FilterRequest filter = (FilterRequest) second;
        // first must be a LensSessionManager and second a FilterRequest, or these casts throw
        // ClassCastException.
        Object uri = ((LensSessionManager) first).uris.get(filter);
        // A missing mapping and a null mapping both end in NoSuchElementException, whose message
        // names the filter through FilterRequest.toString.
        return uri != null ? g30_2.just(uri) : g30_2.error(new NoSuchElementException("no uri for " + filter));
    }
}
