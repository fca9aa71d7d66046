package yu0;

/** Stand-in: kotlin.coroutines.jvm.internal.ContinuationImpl under a minified name. */
public abstract class c_2 extends kotlin.coroutines.jvm.internal.ContinuationImpl implements wu0.d_2<Object> {
    @SuppressWarnings({"unchecked", "rawtypes"})
    public c_2(wu0.d_2 completion) {
        super((kotlin.coroutines.Continuation<Object>) completion);
    }
}
