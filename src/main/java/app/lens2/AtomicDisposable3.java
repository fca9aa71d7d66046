/*
 * Disposable link whose atomic reference holds a processor until disposal: d swaps in null, and
 * only the caller that got the processor back asks it to remove this link; s reports disposal once
 * the reference is null.
 */
package app.lens2;

import java.util.concurrent.atomic.AtomicReference;

public final class AtomicDisposable3 extends AtomicReference implements gd_2 {

    public final z25 upstream;

    public AtomicDisposable3(z25 upstream, gb5 processor) {
        this.upstream = upstream;
        lazySet(processor);
    }

    @Override
    public final void d() {
        gb5 processor = (gb5) getAndSet(null);
        if (processor != null) {
            processor.b(this);
        }
    }

    @Override
    public final boolean s() {
        return get() == null;
    }
}
