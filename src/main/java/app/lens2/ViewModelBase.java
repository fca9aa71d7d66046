package app.lens2;

/** The state of a lens view model. */
public abstract class ViewModelBase {
}
