/*
 * TraceContent runs composable content, and when a ComposeTracer is given, makes it available to
 * that content through LocalComposeTracer. Bit 1 of i2 means the tracer argument was left out and
 * is treated as null, and bit 2 means the content needs no change check. The bits in i say which
 * arguments the caller already knows are unchanged. When both arguments are unchanged and the
 * composer is skipping, the body is skipped. Afterwards a RestartLambda is stored in the restart
 * scope so the runtime can call TraceContent again with the same arguments.
 */
package analytics.tracing;

import app.mlkit.ChangedBits;

import collections.ComposableLambdas;

import compose.runtime.Composer;
import compose.runtime.ComposerImpl;
import compose.runtime.CompositionLocalKt;
import compose.runtime.CompositionLocals;
import compose.runtime.ProvidableLocal;
import compose.runtime.ProvidedValue;
import compose.runtime.RestartScope;

import functions.Function0;
import functions.Function2;

import kotlin.jvm.internal.Lambda;

import stdlib.Unit;

public final class ComposeTracerKt {
    // Holds no tracer unless one is provided by TraceContent.
    public static final ProvidableLocal LocalComposeTracer = CompositionLocalKt.staticCompositionLocalOf(NullTracerFactory.INSTANCE);

    public static final void TraceContent(ComposeTracer composeTracer, final Function2<? super Composer, ? super Integer, Unit> function2, Composer composer, int i, int i2) {
        ComposerImpl $composer = composer.startRestartGroup(-1649684979);

        int defaultTracer = i2 & 1;
        int dirty;
        if (defaultTracer != 0) {
            // A left-out tracer is marked with 6 in its two bits, so no change check runs for it.
            dirty = i | 6;
        } else if ((i & 14) == 0) {
            dirty = ($composer.changed(composeTracer) ? 4 : 2) | i;
        } else {
            dirty = i;
        }
        if ((i2 & 2) != 0) {
            dirty |= 48;
        } else if ((i & 112) == 0) {
            dirty |= $composer.changedInstance(function2) ? 32 : 16;
        }
        // Example: with i = 0 and i2 = 0, an unchanged tracer adds 2 and an unchanged content adds
        // 16, so dirty is 18; dirty & 91 then equals 18 and a skipping composer skips the body.
        if ((dirty & 91) == 18 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            if (defaultTracer != 0) {
                // The default value of the tracer parameter is null.
                composeTracer = null;
            }
            CompositionLocals.Marker marker = CompositionLocals.marker;

            final ComposeTracer tracer = composeTracer;

            if (tracer != null) {
                // The two branches use different group keys, so the runtime can tell which branch
                // was composed before when the tracer switches between null and non-null.
                $composer.startReplaceableGroup(1645059740);

                final int content = dirty;
                final class ContentLambda extends Lambda implements Function2 {
                    @Override
                    public final Object invoke(Object composer, Object changed) {
                        Composer composer2 = (Composer)composer;

                        // Inside the provider, the body is skipped only when the lambda's own
                        // changed bits & 11 equal 2 and the composer is skipping.
                        if (((((Number) changed).intValue() & 11) != 2) || !composer2.getSkipping()) {
                            CompositionLocals.Marker marker = CompositionLocals.marker;

                            // (content >> 3) & 14 moves the content's bits down to the first slot;
                            // for example, dirty 48 gives 48 >> 3 = 6, and 6 & 14 = 6.
                            function2.invoke(composer2, ((content >> 3) & 14));

                        } else {
                            composer2.skipToGroupEnd();
                        }
                        return Unit.INSTANCE;
                    }

                    ContentLambda() {
                        super(2);
                    }
                }

                ProvidedValue[] providedValues = new ProvidedValue[1];
                providedValues[0] =  LocalComposeTracer.provides((ComposeTracer)tracer);

                CompositionLocalKt.compositionLocalProvider(providedValues, ComposableLambdas.composableLambda($composer, -983463896, new ContentLambda()), $composer, 56);
                $composer.end(false);
            } else {
                $composer.startReplaceableGroup(1645059863);
                // Passes the content's own changed bits down.
                function2.invoke($composer, ((dirty >> 3) & 14));
                $composer.end(false);
            }
        }

        RestartScope endRestartGroup = $composer.endRestartGroup();
        if (endRestartGroup == null) {
            return;
        }
        final ComposeTracer restartTracer = composeTracer;
        final class RestartLambda extends Lambda implements Function2 {
            @Override
            public final Object invoke(Object composer, Object changed) {
                Composer composer2 = (Composer)composer;
                ((Number)changed).intValue();
                // The restart ignores the changed value from the runtime and reuses the original i
                // with bit 1 set, along with the original i2.
                int $changed = ChangedBits.spreadBits(i | 1);
                ComposeTracerKt.TraceContent(restartTracer, function2, composer2, $changed, i2);
                return Unit.INSTANCE;
            }

            RestartLambda() {
                super(2);
            }
        }
        endRestartGroup.block = new RestartLambda();
    }

    /**
     * Supplies the default value of LocalComposeTracer; invoke returns null, and the one shared
     * INSTANCE is used for every read of that default.
     */
    public static final class NullTracerFactory extends Lambda implements Function0 {
        public static final NullTracerFactory INSTANCE = new NullTracerFactory();

        public NullTracerFactory() {
            super(0);
        }

        @Override
        public final Object invoke() {
            return null;
        }
    }
}
