/*
 * Shared ObjectEqualityComparator, plus a check that throws IllegalArgumentException for zero or
 * negative values, e.g. "size > 0 required but it was 0".
 */
package app.lens2;

public abstract class Preconditions2 {

    public static final ObjectEqualityComparator HELPER = new ObjectEqualityComparator();

    public static void checkPositive(String name, int value) {
        if (value <= 0) {
            throw new IllegalArgumentException(name + " > 0 required but it was " + value);
        }
    }
}
