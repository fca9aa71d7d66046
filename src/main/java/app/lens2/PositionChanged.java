/*
 * An immutable carousel action with the target position fixed at construction.
 */
package app.lens2;

/** The carousel scrolled to a position. */
public final class PositionChanged extends CarouselAction {
    public final int position;

    public PositionChanged(int position) {
        this.position = position;
    }
}
