package app.lens2;

/** Base of the lens models that are traced. */
public abstract class Trace2 {
}
