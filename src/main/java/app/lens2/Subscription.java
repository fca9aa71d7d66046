/*
 * The backpressure link: a subscriber asks for n more values, or stops them.
 */
package app.lens2;

/** A subscriber's link to its source: it asks for n more values, or cancels. */
public interface Subscription {
    void request(long n);

    void cancel();
}
