package app.lens2;

/** A signal that carries no value. */
public final class Signal {
}
