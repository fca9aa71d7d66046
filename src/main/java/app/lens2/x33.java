/*
 * Adds no behavior to r23; it only types the streams built from a single.
 */
package app.lens2;

/** The streams a single value switches to, made by an operator over that single. */
public final class x33 extends r23 {
    public x33(Object upstream, Object operator) {
        super(upstream, operator);
    }
}
