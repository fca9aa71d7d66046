package yu0;

/** Stand-in: kotlin.coroutines.jvm.internal.SuspendLambda under a minified name; see coroutinejvm.SuspendLambda. */
public abstract class i_2 extends coroutinejvm.SuspendLambda implements wu0.d_2<Object> {
    @SuppressWarnings({"unchecked", "rawtypes"})
    public i_2(int arity, wu0.d_2 completion) {
        super(arity, (kotlin.coroutines.Continuation<Object>) completion);
    }

    public wu0.d_2<kotlin.Unit> create(Object value, wu0.d_2<?> completion) {
        throw new UnsupportedOperationException("create(Object, Continuation) has not been overridden");
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public continuation.Continuation<stdlib.Unit> create(Object value, continuation.Continuation<?> completion) {
        return (continuation.Continuation) create(value, (wu0.d_2<?>) completion);
    }
}
