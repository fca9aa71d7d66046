/*
 * Implementers write accept3. The RxJava accept forwards to it, so either entry point runs the
 * same code.
 */
package app.lens2;

/** Takes values (as a stream's side effect too). */
public interface LensConsumer extends io.reactivex.functions.Consumer<Object> {
    void accept3(Object value);

    @Override
    default void accept(Object value) {
        accept3(value);
    }
}
