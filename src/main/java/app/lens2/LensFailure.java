package app.lens2;

/** A lens result of a kind that can't be handled. */
public final class LensFailure extends RuntimeException {
}
