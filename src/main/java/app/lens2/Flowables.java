package app.lens2;

/** Defaults of the back-pressured streams. */
public final class Flowables {
    public static final int BUFFER_SIZE = 128;

    private Flowables() {
    }
}
