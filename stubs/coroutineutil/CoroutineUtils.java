package coroutineutil;

import kotlin.coroutines.CoroutineContext;

/** Stand-in: kotlin.ResultKt and kotlinx.coroutines.JobKt functions under a renamed name. */
public final class CoroutineUtils {
    private CoroutineUtils() {
    }

    public static void throwOnFailure(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }

    public static void cancelChildren(CoroutineContext context) {
        kotlinx.coroutines.JobKt.cancelChildren(context, null);
    }
}
