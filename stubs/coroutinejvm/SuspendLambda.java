package coroutinejvm;

import kotlin.coroutines.CoroutineContext;

/**
 * Stand-in: kotlin.coroutines.jvm.internal.SuspendLambda under a renamed name. Subclasses write
 * create() over the renamed Continuation; the real create() hands on to it.
 */
public abstract class SuspendLambda extends kotlin.coroutines.jvm.internal.SuspendLambda implements continuation.Continuation<Object> {
    public SuspendLambda(int arity, kotlin.coroutines.Continuation<Object> completion) {
        super(arity, completion);
    }

    @SuppressWarnings("rawtypes")
    public continuation.Continuation create(Object value, continuation.Continuation<?> completion) {
        throw new UnsupportedOperationException("create(Object, Continuation) has not been overridden");
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public kotlin.coroutines.Continuation<kotlin.Unit> create(Object value, kotlin.coroutines.Continuation<?> completion) {
        continuation.Continuation<Object> renamed = completion instanceof continuation.Continuation
                ? (continuation.Continuation<Object>) completion
                : new continuation.Continuation<Object>() {
                    @Override
                    public CoroutineContext getContext() {
                        return completion.getContext();
                    }

                    @Override
                    public void resumeWith(Object result) {
                        ((kotlin.coroutines.Continuation<Object>) completion).resumeWith(result);
                    }
                };
        // Kotlin's create throws unless overridden; this one hands on to the overload above,
        // wrapping a plain completion so it passes as that type.
        return (kotlin.coroutines.Continuation) create(value, renamed);
    }
}
