package analytics.tracing;

import compose.runtime.Composer;
import compose.runtime.ComposerImpl;
import compose.runtime.CompositionLocals;
import compose.runtime.EffectsKt;
import compose.runtime.RestartScope;

import javax.inject.Inject;
import javax.inject.Singleton;

import stdlib.Unit;

/**
 * A tracer specifically designed for tracing Jetpack Compose UI operations. It integrates with
 * the [AppTracer] to record the time from a Composable's composition until its launched effect runs.
 */

@Singleton
public final class ComposeTracer {
    public final AppTracer appTracer;


    @Inject
    public ComposeTracer(AppTracer appTracer) {
        this.appTracer = appTracer;
    }

    /**
     * A composable function that starts a trace when it is composed and stops it once its
     * launched effect runs.
     *
     * @param $$changed The changed bits passed by the caller.
     * @param composer The Composer instance for managing Composition.
     * @param tag The tag identifying the trace.
     */
    public final void recordTrace(int $$changed, Composer composer, String tag) {
        ComposerImpl $composer = composer.startRestartGroup(935233476);

        int $dirty = $$changed;
        // Bits 1-3 (mask 14) hold the tag's state. 4 marks changed and 2 unchanged. A
        // caller-supplied value skips the changed() check.
        if ((($$changed & 14) == 0) ) {
            $dirty |= (($composer.changed(tag)) ? 4 : 2 );
        }

        // Bits 4-6 (mask 112) hold the receiver's state: 32 changed, 16 unchanged.
        if ((($dirty & 112) == 0)) {
            $dirty |= (($composer.changed(this)) ? 32 : 16 );
        }
        // Mask 91 covers bit 0 and the two slots. Example: tag 2 plus receiver 16 is 18, so when
        // the composer is skipping, the body is skipped and no trace starts.
        if (((((($dirty & 91) != 18) || !((( $composer )).getSkipping()))) )) {
            CompositionLocals.Marker marker = CompositionLocals.marker;
            appTracer.startTrace(tag);

            // Keyed on Unit, the effect runs once when this call enters the composition. It then
            // stops the trace under the same tag.
            EffectsKt.launchedEffect(Unit.INSTANCE, new RecordTraceSuspendLambda(this, tag, null), $composer);
        } else {
            $composer.skipToGroupEnd();
        }
        RestartScope endRestartGroup = $composer.endRestartGroup();
        if (endRestartGroup == null) {
            return;
        }
        endRestartGroup.block = new RecordTraceUpdate(this, tag, $$changed);
    }
}
