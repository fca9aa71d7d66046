/*
 * Builds lazy g30_2 sources. On each subscribe a source answers from the results map when the
 * request key is there; otherwise it runs the loader, then the transform, and stores the result.
 * requestSince wraps that same source to record latency.
 */
package app.lens2;

import android.os.SystemClock;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Loads a request's asset and transforms it, once: a later request for the same key is answered from what was loaded. */
public final class Handler2 {
    public final Map<Object, Object> results = new ConcurrentHashMap<>();
    /**
     * -1 until a timed request has produced a result.
     */
    public long lastLatencyMillis = -1;

    public g30_2 request(Object request, AssetLoader loader, Transform transform) {
        return new g30_2() {
            @Override
            public void subscribe(Observer observer) {
                Object result = results.get(request);
                if (result == null) {
                    try {
                        result = transform.invoke(loader.invoke());
                    } catch (RuntimeException e) {
                        observer.onError(e);
                        return;
                    }
                    results.put(request, result);
                }
                observer.onSuccess(result);
            }
        };
    }

    /** The same request; the time from since to its result is kept as the latency. */
    public g30_2 requestSince(long since, Object request, AssetLoader loader, Transform transform) {
        // The lambda records the latency from since; for example, since 1000 and a result at 1250
        // give 250 ms. A cached answer is timed too.
        return new pd1_2(request(request, loader, transform), 2, result -> lastLatencyMillis = SystemClock.elapsedRealtime() - since);
    }
}
