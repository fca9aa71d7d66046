/*
 * An immutable rectangle value with exact equality: equals compares all four edges with == and no
 * tolerance, and hashCode hashes the same four floats in the same order.
 */
package app.lens2;

/** A rectangle of the screen. */
public class Rectangle {
    /**
     * All fields are final, so this one instance can be reused everywhere.
     */
    public static final Rectangle ZERO = new Rectangle(0f, 0f, 0f, 0f);
    public final float left;
    public final float top;
    public final float right;
    public final float bottom;

    public Rectangle(float left, float top, float right, float bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof Rectangle)) return false;
        Rectangle r = (Rectangle) other;
        return r.left == left && r.top == top && r.right == right && r.bottom == bottom;
    }

    @Override
    public int hashCode() {
        return java.util.Arrays.hashCode(new float[]{left, top, right, bottom});
    }
}
