package app.lens2;

/** A state of the lens outputs' reducer. */
public abstract class BaseEmitter {
}
