package app.lens2;

/** A state of the lens carousel. */
public abstract class AbstractObserver {
}
