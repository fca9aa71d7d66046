package app.lens2;

import java.util.concurrent.ConcurrentLinkedQueue;

/** The audio buffers waiting for the encoder. */
public final class SemaphoreQueue extends ConcurrentLinkedQueue<Object> {
}
