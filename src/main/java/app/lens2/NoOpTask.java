package app.lens2;

/** A view model with nothing shown. */
public final class NoOpTask extends ViewModelBase {
}
