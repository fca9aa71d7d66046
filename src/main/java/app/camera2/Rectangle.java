/*
 * Passes its four int edges straight to the lens library's rectangle, adding nothing else.
 */
package app.camera2;

/** A view's bounds in its parent: the lens library's rectangle from whole pixels. */
public final class Rectangle extends app.lens2.Rectangle {
    public Rectangle(int left, int top, int right, int bottom) {
        super(left, top, right, bottom);
    }
}
