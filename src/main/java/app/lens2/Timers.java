/*
 * A static registry of lens timers. SINGLE_TIMER creates the one-thread timer on its first call
 * and returns that same timer after, while REGISTERED keeps every task that is registered.
 */
package app.lens2;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** The lens core's timers: their source, the single-thread timer (made when first asked for) and the registered tasks. */
public final class Timers {
    public static final TimerSource SOURCE = new TimerSource();
    public static final List<Object> REGISTERED = new CopyOnWriteArrayList<>();
    private static NamedExecutorService singleTimer;

    public static final EffectSource SINGLE_TIMER = () -> {
        // Locking on the class makes check-and-create atomic, so two first callers can't both make
        // an executor.
        synchronized (Timers.class) {
            if (singleTimer == null) {
                singleTimer = new NamedScheduledExecutor(1, new FlagCombiner("single_timer", 0), "single_timer");
            }
            return singleTimer;
        }
    };

    private Timers() {
    }

    public static void register(Object task) {
        // CopyOnWriteArrayList lets tasks be added from any thread while others iterate a
        // snapshot; the same task added twice appears twice.
        REGISTERED.add(task);
    }
}
