/*
 * Keeps the context it was built with in a final field for subclasses; each subclass supplies a0.
 */
package app.lens2;

/** A stream made in a context; a0 subscribes an observer to it. */
public abstract class ValueProvider2 {
    public final Object context;

    public ValueProvider2(Object context) {
        this.context = context;
    }

    public abstract void a0(z25 observer);
}
