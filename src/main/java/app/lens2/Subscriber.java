/*
 * Gathers a unicast stream's state in public fields for the code that drives it. The queue and the
 * atomics can be touched from several threads, and done is volatile so that a finish set on one
 * thread is seen on others.
 */
package app.lens2;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

/** A unicast stream's state: its queue, its one subscriber, the end callback and the drain count. */
public class Subscriber {
    public final Queue<Object> queue = new ConcurrentLinkedQueue<>();
    public volatile boolean done;
    public final AtomicReference<Runnable> pending = new AtomicReference<>();
    public final AtomicReference<Object> actual = new AtomicReference<>();
    public final AtomicInteger wip = new AtomicInteger();
    public boolean outputFused;
}
