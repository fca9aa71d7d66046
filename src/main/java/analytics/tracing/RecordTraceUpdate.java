/*
 * Lambda that ComposeTracer.recordTrace stores in its restart scope, holding the tracer, the tag
 * and the original changed bits.
 */
package analytics.tracing;

import app.mlkit.ChangedBits;

import compose.runtime.Composer;

import functions.Function2;

import kotlin.jvm.internal.Lambda;

import stdlib.Unit;

// Re-runs ComposeTracer.recordTrace when its restart scope is recomposed.
public final class RecordTraceUpdate extends Lambda implements Function2 {
    public final int $$changed;
    public final ComposeTracer composeTracer;
    public final String tag;

    public RecordTraceUpdate(ComposeTracer composeTracer, String str, int i) {
        super(2);
        this.composeTracer = composeTracer;
        this.tag = str;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Number) obj2).intValue();

        // Ignores the changed value from the runtime and passes the stored bits with bit 1 set.
        this.composeTracer.recordTrace(ChangedBits.spreadBits(this.$$changed | 1), (Composer) obj, this.tag);
        return Unit.INSTANCE;
    }
}
