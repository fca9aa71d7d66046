/*
 * Builds a request chain each time get is called. Type 0 sends the request straight to the handler
 * and maps the result with the session manager. Any other type first looks the FilterRequest up
 * through the session manager, then hands that result to a LoaderFunction that issues the handler
 * request. When timed is set, each build registers a new operation on the event.
 */
package app.lens2;

public final class DeferredRequest implements rl4 {
    public final int type;
    public final boolean timed;
    public final Handler2 handler;
    public final Event event;
    public final Object request;
    public final AssetLoader loader;
    public final Transform transform;
    public final LensSessionManager sessionManager;

    public DeferredRequest(LensSessionManager sessionManager, Event event, Handler2 handler, Object request, AssetLoader loader, Transform transform, boolean timed, int type) {
        this.type = type;
        this.timed = timed;
        this.handler = handler;
        this.event = event;
        this.request = request;
        this.loader = loader;
        this.transform = transform;
        this.sessionManager = sessionManager;
    }

    @Override
    public final Object get() {
        switch (this.type) {
            case 0:
                return this.requestDirect();
            default:
                return this.requestLookup();
        }
    }

    private final ve0_2 requestDirect() {
        g30_2 single;
        // Timed requests pass the freshly registered operation to requestSince; untimed ones use
        // the plain request.
        if (this.timed) {
            single = this.handler.requestSince(Event.registerOperation(this.event), this.request, this.loader, this.transform);
        } else {
            single = this.handler.request(this.request, this.loader, this.transform);
        }

        jo.d0_2 mapper = new jo.d0_2(this.request, 2, this.sessionManager);
        return new ve0_2(single, mapper, 0);
    }

    private final ve0_2 requestLookup() {
        // Untimed lookups register nothing and pass Long.MIN_VALUE on as the timestamp.
        long timestamp = this.timed ? Event.registerOperation(this.event) : Long.MIN_VALUE;
        // The lookup path requires request to be a FilterRequest; any other object fails this cast
        // with ClassCastException.
        FilterRequest filter = (FilterRequest) this.request;
        l05.v(filter, "requesting uri for ");
        PendingSetRemover remover = new PendingSetRemover(this.sessionManager, filter);
        DeferredSource source = new DeferredSource(remover, 1);
        DispatchHolder dispatch = new DispatchHolder(this.sessionManager, 5, filter);
        // The lookup is traced under a LOOK: label, and ProductClickCount is attached to its
        // result before the loader step.
        g30_2 lookup = RequestTracer.trace(new ve0_2(source, dispatch, 0), l05.v("", "LOOK:"));
        ProductClickCount onResult = new ProductClickCount(this.event, timestamp, 4);
        pd1_2 tracked = new pd1_2(lookup, 2, onResult);
        LoaderFunction loaderFunction = new LoaderFunction(this.timed, this.handler, timestamp, this.request, this.loader, this.transform);
        return new ve0_2(tracked, loaderFunction, 0);
    }
}
