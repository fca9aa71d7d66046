package app.lens2;

/** The options of a camera-roll query; the code sets none. */
public final class ResolverOptions {
}
