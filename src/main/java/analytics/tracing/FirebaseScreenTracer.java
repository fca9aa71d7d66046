/*
 * Holds the state that AppTracerImpl shares across calls: the Context used for the profileable
 * check, the activeTraces map keyed by trace tag, the initialized flag for one-time coroutine
 * setup, and a coroutine scope that is created lazily.
 */
package analytics.tracing;

import android.content.Context;

import dispatchers.DispatcherProvider;

import functions.Function0;

import java.util.LinkedHashMap;

import javax.inject.Inject;

import kotlin.jvm.internal.Lambda;

import scope.CoroutineBuilders;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class FirebaseScreenTracer {
    public final Context context;
    public final DispatcherProvider dispatcherProvider;

    /**
     * One entry per tag, kept in insertion order; AppTracerImpl adds entries on start and removes
     * them on stop.
     */
    public final LinkedHashMap<String, TraceEntry> activeTraces;
    public final Lazy coroutineScope$delegate;
    public boolean initialized;

    static {
        new Companion(0);
    }

    @Inject
    public FirebaseScreenTracer(Context context, DispatcherProvider dispatcherProvider) {
        super();
        this.context = context;
        this.dispatcherProvider = dispatcherProvider;
        activeTraces = new LinkedHashMap<>();
        final class ScopeFactory extends Lambda implements Function0 {
            @Override
            public final Object invoke() {
                // Built on the first getValue() only, on the background dispatcher with a
                // supervisor job, so one failing child does not cancel the other children.
                return CoroutineBuilders.newScope(FirebaseScreenTracer.this.dispatcherProvider.background().plus(CoroutineBuilders.supervisorJob()));
            }

            ScopeFactory() {
                super(0);
            }
        }
        coroutineScope$delegate = LazyKt.lazy(new ScopeFactory());
    }

    public static final class Companion {
        private Companion() {}

        public Companion(int marker) {
            this();
        }
    }
}
