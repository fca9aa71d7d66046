/*
 * Holds one static int, starting at 0, that any code can read or write.
 */
package app.lens2;

/** A flag of the lens timing library (read, unused by the interpolation). */
public final class g91_2 {
    public static int a;

    private g91_2() {
    }
}
