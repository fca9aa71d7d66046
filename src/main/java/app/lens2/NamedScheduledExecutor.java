/*
 * A ScheduledThreadPoolExecutor with the given core thread count and thread factory. It also has a
 * name, fixed at construction and returned by getName.
 */
package app.lens2;

import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadFactory;

/** A scheduled thread pool known by a name. */
public final class NamedScheduledExecutor extends ScheduledThreadPoolExecutor implements NamedExecutorService {
    private final String name;

    public NamedScheduledExecutor(int corePoolSize, ThreadFactory threadFactory, String name) {
        super(corePoolSize, threadFactory);
        this.name = name;
    }

    @Override
    public String getName() {
        return name;
    }
}
