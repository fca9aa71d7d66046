/*
 * Counterpart used by AppTracerImpl.stopTrace: it holds a tag and, when invoked, passes it to
 * q0_2.b.
 */
package analytics.tracing;

import com.google.ads.interactivemedia.v3.internal.q0_2;

import kotlin.jvm.internal.Lambda;

import functions.Function0;

import stdlib.Unit;

public final class StopTraceAction extends Lambda implements Function0 {
    public final String traceTag;

    @Override
    public final Object invoke() {
        q0_2.b(this.traceTag);
        return Unit.INSTANCE;
    }

    public StopTraceAction(String str) {
        super(0);
        this.traceTag = str;
    }
}
