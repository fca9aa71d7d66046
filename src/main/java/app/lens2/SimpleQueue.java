/*
 * The contract that stream code drains values through; poll may throw, so callers must handle
 * failure.
 */
package app.lens2;

/** A queue of stream values: offer fails when it is full. */
public interface SimpleQueue {
    boolean offer(Object value);

    Object poll() throws Throwable;

    boolean isEmpty();

    void clear();
}
