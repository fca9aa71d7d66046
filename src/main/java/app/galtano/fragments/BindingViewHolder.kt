/*
 * Supplies the rows and tap handlers for the post insights list. Each row names the layout it is
 * inflated from and binds its own data into that layout's binding. The two callback classes pass a
 * tapped insight's info, or a retry tap, straight on to the lambda they were built with.
 */
package app.galtano.fragments

import androidx.databinding.ViewDataBinding
import insights.InsightInfo
import listitem.DiffableItem

/** A row of the post insights list: the layout it is shown with, and how it binds its data. */
abstract class BindingViewHolder(val layoutId: Int) : DiffableItem {
    /**
     * The binding passed in must come from the layout named by layoutId, because rows may cast it
     * to that layout's binding class.
     */
    abstract fun bindItem(viewBinding: ViewDataBinding, position: Int)
}

/** A tap on an insight's info: hands the insight's explanation to the screen. */
class PostInsightUpdateCallback(private val showInfo: (InsightInfo) -> Unit) : (InsightInfo) -> Unit {
    override fun invoke(info: InsightInfo) = showInfo(info)
}

/** A tap on an empty section's button: the screen loads the insights again. */
class PostInsightRetryAction(private val retry: () -> Unit) : () -> Unit {
    override fun invoke() = retry()
}
