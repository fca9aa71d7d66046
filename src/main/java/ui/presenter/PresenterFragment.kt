/*
 * Base fragment: a subclass supplies a layout id, a view callback, a presenter factory and a
 * screen tag, and onViewInflated runs after super.onViewCreated.
 */
package ui.presenter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment

/**
 * A fragment that inflates [getLayoutRes], hands the view to [onViewInflated], and detaches its
 * presenter when the view goes.
 */
abstract class PresenterFragment<V> : Fragment() {

    abstract fun getLayoutRes(): Int

    abstract fun onViewInflated(view: View?)

    abstract fun createPresenter(): PresenterView<V>

    abstract fun getScreenTag(): String

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(getLayoutRes(), container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onViewInflated(view)
    }

    override fun onDestroyView() {
        createPresenter().detach()
        super.onDestroyView()
    }
}
