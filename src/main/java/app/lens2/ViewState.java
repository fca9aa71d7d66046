package app.lens2;

/** Base of the lens views' states. */
public abstract class ViewState {
}
