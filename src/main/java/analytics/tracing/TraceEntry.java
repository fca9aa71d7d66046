/*
 * Value that pairs an active Trace with the wall-clock milliseconds at which
 * AppTracerImpl.startTrace recorded it. Equality and hashing use both fields.
 */
package analytics.tracing;

import com.google.firebase.perf.metrics.Trace;

import kotlin.jvm.internal.Intrinsics;

public final class TraceEntry {
    public final Trace trace;
    public final long traceStartTimeInMillis;


    public TraceEntry(Trace trace, long traceStartTimeInMillis) {
        super();
        this.trace = trace;
        this.traceStartTimeInMillis = traceStartTimeInMillis;
    }

    @java.lang.Override()
    public final boolean equals(java.lang.Object p0) {
        if (this == p0) {
            return true;
        }

        if (!(p0 instanceof TraceEntry)) {
            return false;
        }

        TraceEntry traceEntry = (TraceEntry) p0;

        if (!Intrinsics.areEqual(this.trace, (java.lang.Object)traceEntry.trace)) {
            return false;
        }

        return this.traceStartTimeInMillis == traceEntry.traceStartTimeInMillis;
    }

    @java.lang.Override()
    public final java.lang.String toString() {
        return "TraceInfo(trace=" + trace + ", traceStartTimeInMillis=" + traceStartTimeInMillis + ')';
    }

    @java.lang.Override()
    public final int hashCode() {
        // Uses 31 as the multiplier and folds the long's two halves with XOR; for example, 2^32 +
        // 5 becomes (2^32 + 5) ^ 1, which casts to 4.
        return (trace.hashCode()) * 31 + (int) (traceStartTimeInMillis ^ (traceStartTimeInMillis >>> 32));
    }

}
