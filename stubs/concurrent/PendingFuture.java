package concurrent;

import com.google.common.util.concurrent.AbstractFuture;

/** Stand-in: a settable ListenableFuture under a renamed name; hands on to Guava's. */
public final class PendingFuture extends AbstractFuture<Object> {
    @Override
    public boolean set(Object value) {
        return super.set(value);
    }
}
