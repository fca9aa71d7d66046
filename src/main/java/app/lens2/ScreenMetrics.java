/*
 * An immutable width and height pair; the values are stored as given, with no check for zero or
 * negative sizes.
 */
package app.lens2;

/** The size of the screen a codec host renders for. */
public final class ScreenMetrics {
    public final int width;
    public final int height;

    public ScreenMetrics(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
