/*
 * A function that takes a content uri and hands it, together with the loader and the transform, to
 * the handler.
 */
package app.lens2;

/** Requests the content found for a filter through the handler (timed from the timestamp when asked). */
public final class LoaderFunction implements hi1_2 {
    public final boolean timed;
    public final Handler2 handler;
    public final long timestamp;
    public final Object request;
    public final AssetLoader loader;
    public final Transform transform;

    public LoaderFunction(boolean timed, Handler2 handler, long timestamp, Object request, AssetLoader loader, Transform transform) {
        this.timed = timed;
        this.handler = handler;
        this.timestamp = timestamp;
        this.request = request;
        this.loader = loader;
        this.transform = transform;
    }

    @Override
    public Object apply(Object uri) {
        // When timed is true, requestSince is used and also gets the timestamp captured at
        // construction. Otherwise request is used and the timestamp plays no part.
        return timed ? handler.requestSince(timestamp, uri, loader, transform) : handler.request(uri, loader, transform);
    }
}
