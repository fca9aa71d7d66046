package compose.runtime;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** Stand-in: Compose's CompositionLocalKt under a renamed name. */
public final class CompositionLocalKt {
    private CompositionLocalKt() {
    }

    public static ProvidableLocal staticCompositionLocalOf(Function0<?> defaultFactory) {
        return new ProvidableLocal(defaultFactory);
    }

    /** Runs content with the values provided; they hold until it returns. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void compositionLocalProvider(ProvidedValue[] values, Function2 content, Composer composer, int changed) {
        ComposerImpl impl = (ComposerImpl) composer;
        impl.provide(values);
        ComposerImpl outer = ComposerImpl.ACTIVE.get();
        ComposerImpl.ACTIVE.set(impl);
        try {
            content.invoke(composer, (changed >> 3) & 14);
        } finally {
            // Compose keeps provided values for recomposition; here they are popped when content
            // returns or throws.
            impl.provided.pop();
            ComposerImpl.ACTIVE.set(outer);
        }
    }
}
