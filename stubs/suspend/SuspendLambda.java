package suspend;

import kotlin.coroutines.CoroutineContext;

/**
 * Stand-in: kotlin.coroutines.jvm.internal.SuspendLambda under a renamed name. Subclasses write
 * create() over the renamed Continuation; the real create() hands on to it.
 */
public abstract class SuspendLambda extends kotlin.coroutines.jvm.internal.SuspendLambda implements coroutines.Continuation<Object> {
    public SuspendLambda(int arity, kotlin.coroutines.Continuation<Object> completion) {
        super(arity, completion);
    }

    public abstract coroutines.Continuation<stdlib.Unit> create(Object value, coroutines.Continuation<?> completion);

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public kotlin.coroutines.Continuation<kotlin.Unit> create(Object value, kotlin.coroutines.Continuation<?> completion) {
        coroutines.Continuation<Object> renamed = completion instanceof coroutines.Continuation
                ? (coroutines.Continuation<Object>) completion
                : new coroutines.Continuation<Object>() {
                    @Override
                    public CoroutineContext getContext() {
                        return completion.getContext();
                    }

                    @Override
                    public void resumeWith(Object result) {
                        ((kotlin.coroutines.Continuation<Object>) completion).resumeWith(result);
                    }
                };
        return (kotlin.coroutines.Continuation) create(value, renamed);
    }
}
