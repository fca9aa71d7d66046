/*
 * Gives each lifecycle event ordinal a case number one higher, so that no event maps to 0.
 */
package app.lens2;

import androidx.lifecycle.o_2;

/** Switch map of the lifecycle events, by ordinal. */
public final class LifecycleEventMap {
    public static final int[] $SwitchMap$androidx$lifecycle$o_2$a_2 = new int[o_2.a_2.values().length];

    static {
        o_2.a_2[] events = o_2.a_2.values();
        for (int i = 0; i < events.length; i++) {
            // For example, ordinal 0 maps to 1 and ordinal 2 maps to 3.
            $SwitchMap$androidx$lifecycle$o_2$a_2[i] = i + 1;
        }
    }

    private LifecycleEventMap() {
    }
}
