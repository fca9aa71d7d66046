/*
 * A view-model subtype carrying one state object, fixed at construction.
 */
package app.lens2;

/** A shown lens view with its state. */
public final class VisibleViewModel extends ViewModelBase {
    public final Object state;

    public VisibleViewModel(Object state) {
        this.state = state;
    }
}
