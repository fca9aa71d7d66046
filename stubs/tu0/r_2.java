package tu0;

/** Stand-in: kotlin.collections.ArraysKt under a minified name; hands on to the real one. */
public final class r_2 {
    private r_2() {
    }

    /** contains(int[], int) */
    public static boolean p(int[] array, int element) {
        return kotlin.collections.ArraysKt.contains(array, element);
    }
}
