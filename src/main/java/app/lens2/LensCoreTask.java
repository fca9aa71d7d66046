/*
 * Turns an instrumentation result into a console line by asking the owning controller for a
 * serializer.
 */
package app.lens2;

/** Lens core callbacks (kind 0: an instrumentation result serialized into a console message with the user agent). */
public final class LensCoreTask implements Transform {
    public final Object owner;
    public final int kind;

    public LensCoreTask(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object result) {
        InstrumentationController controller = (InstrumentationController) owner;
        // The serializer is fetched from the supplier on every call rather than stored.
        Transform serializer = (Transform) controller.serializationSupplier.get();
        // For example, a result serialized as x under user agent A becomes the line A: x.
        return controller.userAgent + ": " + serializer.invoke(result);
    }
}
