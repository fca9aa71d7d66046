package compose.runtime;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/** Stand-in: Compose's LaunchedEffect under a renamed name. */
public final class EffectsKt {
    private EffectsKt() {
    }

    /** Launches block in the composer's scope when key first enters the current group. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void launchedEffect(Object key, Function2 block, Composer composer) {
        ComposerImpl impl = (ComposerImpl) composer;
        if (impl.enterEffect(key)) {
            // Never cancelled here; Compose cancels it when the effect leaves.
            BuildersKt.launch(impl.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, block);
        }
    }
}
