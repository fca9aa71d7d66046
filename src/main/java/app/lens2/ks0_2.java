/*
 * Wraps Collections.singleton: the set is immutable and holds exactly one element, which may be
 * null.
 */
package app.lens2;

import java.util.Collections;
import java.util.Set;

/** Set helpers: k makes a set of one element. */
public final class ks0_2 {
    private ks0_2() {
    }

    public static Set k(Object element) {
        return Collections.singleton(element);
    }
}
