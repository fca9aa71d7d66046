/*
 * Decorates a single so that a Consumer sees each success value before the downstream observer
 * does; errors bypass the consumer.
 */
package app.lens2;

/** The source single, handing its value to the consumer first (kind 2: on success). */
public final class pd1_2 extends g30_2 {
    public final g30_2 source;
    public final int kind;
    public final Consumer onSuccess;

    public pd1_2(g30_2 source, int kind, Consumer onSuccess) {
        this.source = source;
        this.kind = kind;
        this.onSuccess = onSuccess;
    }

    @Override
    public void subscribe(Observer observer) {
        source.subscribe(new Observer() {
            @Override
            public void onSuccess(Object value) {
                // The consumer runs first, so its side effects are done before the downstream
                // reacts to the value.
                onSuccess.accept(value);
                observer.onSuccess(value);
            }

            @Override
            public void onError(Throwable error) {
                observer.onError(error);
            }
        });
    }
}
