/*
 * Extends Consumer with one method that returns an Observable publisher.
 */
package app.lens2;

public interface Provider4 extends Consumer {
    Observable getPublisher();
}
