package yu0;

import kotlin.coroutines.CoroutineContext;

/**
 * Stand-in: kotlin.coroutines.jvm.internal.SuspendLambda under a minified name. Subclasses write
 * create() over the minified Continuation; the real create() hands on to it.
 */
public abstract class i_2 extends kotlin.coroutines.jvm.internal.SuspendLambda implements wu0.d_2<Object> {
    @SuppressWarnings({"unchecked", "rawtypes"})
    public i_2(int arity, wu0.d_2 completion) {
        super(arity, (kotlin.coroutines.Continuation<Object>) completion);
    }

    public wu0.d_2<su0.x_2> create(Object value, wu0.d_2<?> completion) {
        throw new UnsupportedOperationException("create(Object, Continuation) has not been overridden");
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public kotlin.coroutines.Continuation<kotlin.Unit> create(Object value, kotlin.coroutines.Continuation<?> completion) {
        wu0.d_2<Object> renamed = completion instanceof wu0.d_2
                ? (wu0.d_2<Object>) completion
                : new wu0.d_2<Object>() {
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
