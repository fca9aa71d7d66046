package continuation;

/**
 * Stand-in: kotlin.coroutines.Continuation under a renamed name; the fullest of its renamed
 * names, so one continuation passes under each of them.
 */
public interface Continuation<T> extends coroutines.Continuation<T>, wu0.d_2<T> {
}
