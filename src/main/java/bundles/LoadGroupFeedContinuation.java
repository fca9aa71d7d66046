/*
 * Builds a Bundle of string values from alternating keys and values, through one static helper on
 * a class that cannot be instantiated.
 */
package bundles;

import android.os.Bundle;

/** Bundle helpers. */
public final class LoadGroupFeedContinuation {
    private LoadGroupFeedContinuation() {
    }

    /** A bundle of string values, given as key, value, key, value. */
    public static Bundle bundleOf(String... keysAndValues) {
        Bundle bundle = new Bundle();
        // Stops before an unpaired last key. Example: ("a","1","b") puts only a=1. An empty array
        // gives an empty bundle, and a repeated key keeps its last value.
        for (int i = 0; i + 1 < keysAndValues.length; i += 2) {
            bundle.putString(keysAndValues[i], keysAndValues[i + 1]);
        }
        return bundle;
    }
}
