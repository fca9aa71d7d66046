package app.lens2;

/** Text helpers of the lens library. */
public final class Texts {
    private Texts() {
    }

    /**
     * Appends to the caller's builder, so its old contents lead the result; a null value appends
     * "null".
     */
    public static String concat(StringBuilder builder, Object value, String suffix) {
        return builder.append(value).append(suffix).toString();
    }
}
