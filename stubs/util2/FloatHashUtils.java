package util2;

/** Stand-in: minified outlines of Kotlin's data-class hashCode step for a Float/float field. */
public final class FloatHashUtils {
    private FloatHashUtils() {
    }

    public static int hashCombine(float value, int hash, int factor) {
        return (hash + Float.hashCode(value)) * factor;
    }

    public static int hashCombineFloat(float value, int hash, int factor) {
        return hashCombine(value, hash, factor);
    }
}
