package app.lens2;

/** The lens library's qualified schedulers. */
public final class BaseLensRegistry {
}
