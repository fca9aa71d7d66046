/*
 * Inflates the post base layout and holds its root, its error view and its progress bar.
 */
package `in`.calvirio.sharechat.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import errorstate.ErrorView
import `in`.calvirio.sharechat.R

/** View binding of fragment_post_base. */
class FragmentPostBaseBinding(val root: View, val errorContainer: ErrorView, val progressBar: ProgressBar) {
    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentPostBaseBinding {
            // Inflates without attaching and adds the root only when asked. A null parent with
            // attachToParent true therefore returns a root that is not attached.
            val root = inflater.inflate(R.layout.fragment_post_base, parent, false)
            if (attachToParent) parent?.addView(root)
            // requireViewById throws if either id is missing, so a returned binding always holds
            // both views.
            return FragmentPostBaseBinding(root, root.requireViewById(R.id.errorContainer), root.requireViewById(R.id.progressBar))
        }
    }
}
