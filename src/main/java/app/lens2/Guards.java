/*
 * share is RxJava's publish().refCount(): the upstream is subscribed with the first subscriber and
 * cancelled when the last one leaves.
 */
package app.lens2;

import io.reactivex.Flowable;

/** Stream helpers of the lens library. */
public final class Guards {
    private Guards() {
    }

    /** One subscription to the stream, shared by all its subscribers while any is there. */
    public static Flowable<Object> share(Flowable<Object> stream) {
        return stream.share();
    }
}
