/*
 * Holds the store's flowable together with the consumer that each applied lens is also given. Both
 * are final, so one source always feeds the same subject.
 */
package app.lens2;

import io.reactivex.Flowable;

/** Lens events of activated lenses: the store's applied lenses, each also handed to the subject. */
public final class ScheduledSource {
    public final Flowable<Object> store;
    public final Consumer subject;

    public ScheduledSource(Flowable<Object> store, Consumer subject) {
        this.store = store;
        this.subject = subject;
    }
}
