package bundles;

import android.os.Bundle;

import kotlin.Pair;

/** Stand-in: core-ktx's bundleOf under another renamed name; hands on to bundle.BundleFactory. */
public final class Bundles {
    private Bundles() {
    }

    @SafeVarargs
    public static Bundle bundleOf(Pair<String, ?>... pairs) {
        return bundle.BundleFactory.create(pairs);
    }
}
