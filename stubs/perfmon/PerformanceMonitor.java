package perfmon;

import perflog.PerfLogger;

/** Stand-in: FirebasePerformance under a renamed name. */
public final class PerformanceMonitor {
    public static final PerfLogger logger = new PerfLogger();
}
