package app.lens2;

/** A lens session was initiated. */
public final class Initiated {
}
