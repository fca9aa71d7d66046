/*
 * A Callable that, whatever its kind, calls source.process with a null input each time call runs,
 * so the work happens at call time rather than at construction.
 */
package app.lens2;

import java.util.concurrent.Callable;

/** The lens core call made when a stream is subscribed (kinds 1 and 8: the converter's call with no input). */
public final class Deferred implements Callable<Object> {
    public final LazyTimedSource source;
    public final int kind;

    public Deferred(LazyTimedSource source, int kind) {
        this.source = source;
        this.kind = kind;
    }

    @Override
    public Object call() {
        return source.process(null);
    }
}
