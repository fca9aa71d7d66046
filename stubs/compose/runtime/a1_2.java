package compose.runtime;

import java.util.Arrays;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** Stand-in: Compose's EffectsKt under a minified name: d is LaunchedEffect, b DisposableEffect, each with two keys. */
public final class a1_2 {
    private a1_2() {
    }

    @SuppressWarnings("rawtypes")
    public static void d(Object key1, Object key2, Function2 block, j_2 composer) {
        EffectsKt.launchedEffect(Arrays.asList(key1, key2), block, composer);
    }

    /** Runs effect when its keys first enter the group; its result is disposed with the composition. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static void b(Object key1, Object key2, Function1 effect, j_2 composer) {
        ComposerImpl impl = (ComposerImpl) composer;
        // Disposed only by ComposerImpl.dispose, never on a key change as in Compose.
        if (impl.enterEffect(Arrays.asList("dispose", key1, key2))) {
            impl.onDispose((x0_2) effect.invoke(y0_2.INSTANCE));
        }
    }
}
