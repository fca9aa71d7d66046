/*
 * Adds coroutines.Continuation to Kotlin's ContinuationImpl.
 */
package coroutineimpl;

/** Stand-in: kotlin.coroutines.jvm.internal.ContinuationImpl under a renamed name. */
public abstract class ContinuationImpl extends kotlin.coroutines.jvm.internal.ContinuationImpl implements coroutines.Continuation<Object> {
    @SuppressWarnings({"unchecked", "rawtypes"})
    public ContinuationImpl(kotlin.coroutines.Continuation completion) {
        super((kotlin.coroutines.Continuation<Object>) completion);
    }
}
