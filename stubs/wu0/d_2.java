package wu0;

/** Stand-in: kotlin.coroutines.Continuation under a minified name. */
public interface d_2<T> extends kotlin.coroutines.Continuation<T> {
}
