package hv0;

/** Stand-in: kotlin.math.MathKt under a minified name; c is roundToInt. */
public final class c_2 {
    private c_2() {
    }

    public static int c(float value) {
        return kotlin.math.MathKt.roundToInt(value);
    }
}
