/*
 * A Runnable that hands the stored result to the consumer each time it runs; kind is kept but
 * never read.
 */
package app.lens2;

import app.util.callback.Consumer;

/** Hands a result to its consumer (kind 2: a legal prompt's result). */
public final class ResultDelivery implements Runnable {
    private final Consumer consumer;
    private final int kind;
    private final Object result;

    public ResultDelivery(Consumer consumer, int kind, Object result) {
        this.consumer = consumer;
        this.kind = kind;
        this.result = result;
    }

    @Override
    public void run() {
        consumer.accept(result);
    }
}
