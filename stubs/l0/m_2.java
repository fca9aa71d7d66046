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
}
