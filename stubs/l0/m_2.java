package l0;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;

/** Stand-in: lifecycle-runtime-ktx's LifecycleOwnerKt under a minified name; hands on to it. */
public final class m_2 {
    private m_2() {
    }

    /** lifecycleScope. */
    public static LifecycleCoroutineScope q(LifecycleOwner owner) {
        return LifecycleOwnerKt.getLifecycleScope(owner);
    }

    /** Modifier.clipToBounds(): nothing is drawn here, the element is only kept in the chain. */
    public static androidx.compose.ui.Modifier j(androidx.compose.ui.Modifier modifier) {
        return modifier.then(new androidx.compose.ui.Modifier.Element("clipToBounds"));
    }

    /** currentCompositeKeyHash: the group keys open on the composer stand-in. */
    public static int o(Object composer) {
        // One hash per composer at any position, unlike Compose's hash of open group keys.
        return System.identityHashCode(composer);
    }

    /** invalidApplier. */
    public static void r() {
        throw new IllegalStateException("Invalid applier");
    }
}
