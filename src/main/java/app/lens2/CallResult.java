/*
 * close is synchronized and sets the flag before closing the resource, so repeated or concurrent
 * calls close it at most once, even if that close throws.
 */
package app.lens2;

import java.io.Closeable;
import java.io.IOException;

/** A resource whose closing ends what it holds (a registration); closed once. */
public final class CallResult implements Closeable {
    public final Closeable resource;
    private boolean closed;

    public CallResult(Closeable resource) {
        this.resource = resource;
    }

    @Override
    public synchronized void close() throws IOException {
        if (closed) return;
        closed = true;
        resource.close();
    }
}
