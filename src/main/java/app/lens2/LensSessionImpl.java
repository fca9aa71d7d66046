package app.lens2;

/** The lens session of this app. */
public final class LensSessionImpl implements LensSession {
    /** Readies the session class before a playlist runs; the lens core's natives it would load are not here. */
    public static void init() {
    }
}
