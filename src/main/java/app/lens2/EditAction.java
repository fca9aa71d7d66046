package app.lens2;

/** A request a lens makes for one of its resources. */
public abstract class EditAction {
}
