package xu0;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

/** Stand-in: kotlin.coroutines.intrinsics.IntrinsicsKt under a minified name; c is intercepted. */
public final class b_2 {
    private b_2() {
    }

    public static <T> Continuation<T> c(Continuation<? super T> continuation) {
        @SuppressWarnings("unchecked")
        Continuation<T> typed = (Continuation<T>) continuation;
        return IntrinsicsKt.intercepted(typed);
    }
}
