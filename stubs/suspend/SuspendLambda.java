package suspend;

/** Stand-in: kotlin.coroutines.jvm.internal.SuspendLambda under a renamed name; see coroutinejvm.SuspendLambda. */
public abstract class SuspendLambda extends coroutinejvm.SuspendLambda implements coroutines.Continuation<Object> {
    public SuspendLambda(int arity, kotlin.coroutines.Continuation<Object> completion) {
        super(arity, completion);
    }

    public abstract coroutines.Continuation<stdlib.Unit> create(Object value, coroutines.Continuation<?> completion);

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public continuation.Continuation<stdlib.Unit> create(Object value, continuation.Continuation<?> completion) {
        return (continuation.Continuation) create(value, (coroutines.Continuation<?>) completion);
    }
}
