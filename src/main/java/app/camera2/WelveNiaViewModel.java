/*
 * Completes the future at once with the timestamp fixed at construction, not with a time read when
 * it resolves.
 */
package app.camera2;

import androidx.concurrent.futures.CallbackToFutureAdapter;

/** Resolves a capture's future with the capture-clock time the capture was asked at. */
public final class WelveNiaViewModel implements CallbackToFutureAdapter.Resolver<Object> {
    public final CaptureCallbacks callbacks;
    public final long timestamp;

    public WelveNiaViewModel(CaptureCallbacks callbacks, long timestamp) {
        this.callbacks = callbacks;
        this.timestamp = timestamp;
    }

    @Override
    public Object attachCompleter(CallbackToFutureAdapter.Completer<Object> completer) {
        completer.set(timestamp);
        // The returned string only labels the future in its toString, for example "capture at
        // 1500".
        return "capture at " + timestamp;
    }
}
