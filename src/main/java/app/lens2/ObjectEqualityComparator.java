/*
 * An instance-based two-argument equality test that delegates to Objects.equals, so a.equals(b) is
 * called only when a is non-null.
 */
package app.lens2;

import java.util.Objects;

/** Compares two objects by equals (nulls equal only each other). */
public final class ObjectEqualityComparator {
    public boolean test(Object a, Object b) {
        return Objects.equals(a, b);
    }
}
