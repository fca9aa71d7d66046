package app.crash2;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Stand-in: the Facebook SDK's crash shield under a minified name. An object that has thrown is
 * tracked, and its guarded methods do nothing from then on.
 */
public final class CrashReporter {
    private static final Set<Object> tracked = Collections.synchronizedSet(Collections.newSetFromMap(new WeakHashMap<>()));

    private CrashReporter() {
    }

    public static boolean isTracked(Object owner) {
        return tracked.contains(owner);
    }

    /**
     * The error is dropped here; the SDK's shield also reports it.
     */
    public static void report(Object owner, Throwable error) {
        tracked.add(owner);
    }
}
