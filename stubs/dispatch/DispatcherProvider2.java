package dispatch;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

/** Stand-in: kotlinx-coroutines' main dispatcher under a renamed name. */
public final class DispatcherProvider2 {
    private DispatcherProvider2() {
    }

    public static CoroutineDispatcher getDispatcher() {
        return Dispatchers.getMain();
    }
}
