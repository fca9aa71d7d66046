/*
 * Chains singles: the source's value goes through the mapper, and the observer is subscribed to
 * the single the mapper returns.
 */
package app.lens2;

/** The single that the mapper makes from the source's value (kind 0: flat map); the source's error passes on. */
public final class ve0_2 extends g30_2 {
    public final g30_2 source;
    public final hi1_2 mapper;
    public final int kind;

    public ve0_2(g30_2 source, hi1_2 mapper, int kind) {
        this.source = source;
        this.mapper = mapper;
        this.kind = kind;
    }

    @Override
    public void subscribe(Observer observer) {
        source.subscribe(new Observer() {
            @Override
            public void onSuccess(Object value) {
                g30_2 next;
                try {
                    // The cast sits inside the try, so a result that is not a g30_2 raises
                    // ClassCastException and reaches onError just like an exception thrown by the
                    // mapper.
                    next = (g30_2) mapper.apply(value);
                } catch (RuntimeException e) {
                    observer.onError(e);
                    return;
                }
                // The inner subscription sits outside the try, so an exception thrown while
                // subscribing propagates rather than becoming onError.
                next.subscribe(observer);
            }

            @Override
            public void onError(Throwable error) {
                observer.onError(error);
            }
        });
    }
}
