package app.lens2;

/** An event that the lens outputs' reducer folds into its state. */
public abstract class StateEvent {
}
