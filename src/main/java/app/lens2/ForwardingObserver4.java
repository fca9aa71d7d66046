package app.lens2;

/** Hands every subscribing observer over to the target. */
public final class ForwardingObserver4 extends ValueProvider2 {
    public final yb3 target;

    public ForwardingObserver4(Object context, yb3 target) {
        super(context);
        this.target = target;
    }

    @Override
    public final void a0(z25 observer) {
        target.h(observer);
    }
}
