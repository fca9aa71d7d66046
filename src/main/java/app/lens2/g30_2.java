/*
 * A minimal single-value source: a subscriber gets one onSuccess or one onError, and just and
 * error build the two constant cases.
 */
package app.lens2;

/** A single lens value: a subscribed observer gets one value or an error; q makes the stream each value switches to. */
public abstract class g30_2 {
    /** Told the single's value or its error. */
    public interface Observer {
        void onSuccess(Object value);

        void onError(Throwable error);
    }

    public abstract void subscribe(Observer observer);

    public x33 q(Object mapper) {
        // q only pairs this single with the mapper in an x33; nothing subscribes here.
        return new x33(this, mapper);
    }

    public static g30_2 just(Object value) {
        return new g30_2() {
            @Override
            public void subscribe(Observer observer) {
                // Delivered synchronously inside subscribe; the Observer interface carries no
                // disposable, so delivery cannot be cancelled.
                observer.onSuccess(value);
            }
        };
    }

    public static g30_2 error(Throwable error) {
        return new g30_2() {
            @Override
            public void subscribe(Observer observer) {
                observer.onError(error);
            }
        };
    }
}
