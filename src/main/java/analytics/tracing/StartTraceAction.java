/*
 * Holds a trace tag and, when invoked, passes it to o0_2.c; AppTracerImpl.startTrace builds one
 * for each call.
 */
package analytics.tracing;

import com.google.ads.interactivemedia.v3.internal.o0_2;

import kotlin.jvm.internal.Lambda;

import functions.Function0;

import stdlib.Unit;

// Invoked only when the app is profileable by shell (API 29+).
public final class StartTraceAction extends Lambda implements Function0 {
    public final String traceTag;

    @Override
    public final Object invoke() {
        o0_2.c(this.traceTag);
        return Unit.INSTANCE;
    }

    public StartTraceAction(String str) {
        super(0);
        this.traceTag = str;
    }
}
