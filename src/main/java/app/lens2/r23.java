/*
 * A plain holder of an untyped upstream and operator, with no subscribe logic of its own.
 */
package app.lens2;

/** A stream made by an operator over an upstream; nothing runs until it is subscribed. */
public class r23 {
    public final Object upstream;
    public final Object operator;

    public r23(Object upstream, Object operator) {
        this.upstream = upstream;
        this.operator = operator;
    }
}
