/*
 * onResult receives each subscriber and is responsible for emitting to it.
 */
package app.lens2;

/** The source of a stream: it is handed each subscriber and emits to it. */
public interface Listener2 {
    void onResult(AbstractSubscriber3 subscriber);
}
