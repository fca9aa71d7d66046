package yu0;

/** Stand-in: kotlin.coroutines.jvm.internal.SuspendLambda under a renamed name; see coroutinejvm.SuspendLambda. */
public abstract class SuspendLambda extends coroutinejvm.SuspendLambda {
    @SuppressWarnings({"unchecked", "rawtypes"})
    public SuspendLambda(int arity, wu0.Continuation completion) {
        super(arity, (kotlin.coroutines.Continuation) completion);
    }
}
