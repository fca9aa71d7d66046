package scope;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

/** Stand-in: kotlinx.coroutines builders under a renamed name; hands on to the real ones. */
public final class CoroutineBuilders {
    private CoroutineBuilders() {
    }

    public static app.video.helpers.CoroutineScope newScope(CoroutineContext context) {
        CoroutineContext scoped = context.get(Job.Key) != null ? context : context.plus(kotlinx.coroutines.JobKt.Job(null));
        return () -> scoped;
    }

    public static CompletableJob supervisorJob() {
        return kotlinx.coroutines.SupervisorKt.SupervisorJob(null);
    }

    /** launch$default: bit 1 of mask leaves out the context, bit 2 the start. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static Job launch(kotlinx.coroutines.CoroutineScope scope, CoroutineContext context, CoroutineStart start, Function2 block, int mask) {
        return app.video.helpers.BuildersKt.i(scope, context, start, block, mask);
    }
}
