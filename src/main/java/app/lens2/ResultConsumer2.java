package app.lens2;

/** Emits to an observer until it is done: after an error nothing more passes. */
public final class ResultConsumer2 implements ResultObservable {
    public final ow2 observer;
    private volatile boolean done;

    public ResultConsumer2(ow2 observer) {
        this.observer = observer;
    }

    public boolean isDone() {
        return done;
    }

    public void onError(Throwable error) {
        if (!done) {
            done = true;
            observer.onError(error);
        }
    }
}
