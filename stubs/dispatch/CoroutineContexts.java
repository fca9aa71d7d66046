package dispatch;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

/** Stand-in: the empty coroutine context under a renamed name. */
public final class CoroutineContexts {
    private CoroutineContexts() {
    }

    public static CoroutineContext launchContext() {
        return EmptyCoroutineContext.INSTANCE;
    }
}
