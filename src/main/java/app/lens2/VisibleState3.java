package app.lens2;

/** The state of a lens with a complex (visible) effect. */
public class VisibleState3 {
}
