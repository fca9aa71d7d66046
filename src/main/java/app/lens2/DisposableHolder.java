/*
 * A mutable box; disposable stays null until a registration stores its subscription.
 */
package app.lens2;

/** Holds the subscription that goes with a registration. */
public class DisposableHolder {
    public gd_2 disposable;
}
