package wu0;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.SafeContinuation;

/** Stand-in: kotlin.coroutines.SafeContinuation under a minified name; hands on to the real one. a() is getOrThrow. */
public final class h_2<T> implements d_2<T> {
    private final SafeContinuation<T> safe;

    public h_2(Continuation<? super T> delegate) {
        this.safe = new SafeContinuation<>(delegate);
    }

    @Override
    public CoroutineContext getContext() {
        return safe.getContext();
    }

    @Override
    public void resumeWith(Object result) {
        safe.resumeWith(result);
    }

    public Object a() {
        return safe.getOrThrow();
    }
}
