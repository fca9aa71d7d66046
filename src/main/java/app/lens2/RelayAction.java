/*
 * Forwards each value from accept3 to the target's accept; kind is stored but never read.
 */
package app.lens2;

/** Hands a value to a consumer (kind 0). */
public final class RelayAction implements LensConsumer {
    public final Consumer target;
    public final int kind;

    public RelayAction(Consumer target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void accept3(Object value) {
        target.accept(value);
    }
}
