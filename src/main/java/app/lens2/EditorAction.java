package app.lens2;

/** An action of the lens video editor. */
public abstract class EditorAction {
}
