package yu0;

/** Stand-in: kotlin.coroutines.jvm.internal.ContinuationImpl under a minified name; see coroutineimpl.ContinuationImpl. */
public abstract class c_2 extends coroutineimpl.ContinuationImpl implements wu0.d_2<Object> {
    public c_2(wu0.d_2 completion) {
        super(completion);
    }
}
