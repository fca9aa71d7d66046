/*
 * Implements SimpleQueue on a fixed-size ArrayBlockingQueue. offer returns false instead of
 * waiting when the queue is full, and poll returns null when it is empty.
 */
package app.lens2;

import java.util.concurrent.ArrayBlockingQueue;

/** A bounded queue of stream values (one producer, one consumer). */
public final class SpscArrayQueue implements SimpleQueue {
    private final ArrayBlockingQueue<Object> queue;

    public SpscArrayQueue(int capacity) {
        // ArrayBlockingQueue rejects a capacity below 1, so a capacity of 0 or below gives a queue
        // of one slot.
        queue = new ArrayBlockingQueue<>(Math.max(1, capacity));
    }

    @Override
    public boolean offer(Object value) {
        return queue.offer(value);
    }

    @Override
    public Object poll() {
        return queue.poll();
    }

    @Override
    public boolean isEmpty() {
        return queue.isEmpty();
    }

    @Override
    public void clear() {
        queue.clear();
    }
}
