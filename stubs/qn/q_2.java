package qn;

/** Stand-in: Play services' Preconditions under its minified name; j is checkNotNull. */
public final class q_2 {
    private q_2() {
    }

    public static <T> T j(T value, Object message) {
        if (value == null) {
            throw new NullPointerException(String.valueOf(message));
        }
        return value;
    }
}
