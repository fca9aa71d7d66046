/*
 * A single-method callback that receives one untyped result object.
 */
package app.util4;

/** Takes a result. */
public interface ResultSink {
    void accept(Object result);
}
