package app.lens2;

/** A shared holder of the lens library. */
public final class Holder {
}
