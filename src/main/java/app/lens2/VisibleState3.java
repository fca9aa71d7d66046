package app.lens2;

/** The state of a lens with a complex (visible) effect. */
public class VisibleState3 {
    /** The carousel's items and the one chosen. */
    public java.util.List items = java.util.List.of();
    public int selectedIndex;
}
