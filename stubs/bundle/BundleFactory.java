package bundle;

import android.os.Bundle;

import androidx.core.os.BundleKt;

import kotlin.Pair;

/** Stand-in: core-ktx's bundleOf under a renamed name; hands on to it. */
public final class BundleFactory {
    private BundleFactory() {
    }

    public static Bundle create(Pair... pairs) {
        return BundleKt.bundleOf(pairs);
    }
}
