/*
 * Pairs takeView, which receives a view of type V, with the argument-free dropView.
 */
package mvp

/** A presenter that a screen hands its view to while the view exists. */
interface MvpPresenter<V> {
    fun takeView(view: V)
    fun dropView()
}
