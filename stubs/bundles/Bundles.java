package bundles;

import android.os.Bundle;

import kotlin.Pair;

/** Stand-in: core-ktx's bundleOf under another renamed name; hands on to it. */
public final class Bundles {
    private Bundles() {
    }

    @SafeVarargs
    public static Bundle bundleOf(Pair<String, ?>... pairs) {
        return androidx.core.os.BundleKt.bundleOf(pairs);
    }
}
