/*
 * Holds the editor's loader stream, set once by the constructor and never replaced afterwards.
 */
package app.lens2;

import io.reactivex.Flowable;

/** The lens editor view model's state: the values its loader gives. */
public final class ViewModelState {
    public final Flowable<Object> loader;

    public ViewModelState(Flowable<Object> loader) {
        this.loader = loader;
    }
}
