/*
 * Two list-item bindings that extend ViewDataBinding only in form: the binding hooks do nothing.
 * Each class finds its views once at construction and writes them directly whenever its model
 * property is set. inflate creates the view without attaching it, so the caller adds it.
 */
package app.ui.binding5

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding
import app.galtano.items.TimeBannerItem
import app.galtano.items.ZeroStateItem
import moj.feature.creatorhub.R

/** The binding of item_time_banner_insight: the banner's text, its background and its tap. */
class ConstraintTextBinding(root: View) : ViewDataBinding(null, root, 0) {
    /**
     * With no pending bindings and no variables, executePendingBindings has nothing to run. View
     * updates happen only inside the model setter.
     */
    override fun executeBindings() {}
    override fun invalidateAll() {}
    override fun hasPendingBindings(): Boolean = false
    override fun setVariable(variableId: Int, value: Any?): Boolean = false

    /**
     * requireViewById throws at construction if the id is absent, instead of yielding null later.
     */
    val text: TextView = root.requireViewById(R.id.insight_banner_text)
    var model: TimeBannerItem.HeaderModel? = null
        set(value) {
            field = value
            text.text = value?.text
            // A null withBackground counts as false, so the root gets color 0, which is
            // transparent. Only true loads the banner color.
            root.setBackgroundColor(if (value?.withBackground == true) ContextCompat.getColor(root.context, R.color.insight_banner_background) else 0)
            // The listener is attached even for a null model, and a tap then does nothing. It also
            // does nothing when info is null; otherwise onClick receives info.
            root.setOnClickListener { value?.let { m -> m.info?.let { m.onClick.invoke(it) } } }
        }

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?): ConstraintTextBinding =
            ConstraintTextBinding(inflater.inflate(R.layout.item_time_banner_insight, parent, false))
    }
}

/** The binding of item_zero_state_of_spot: the empty section's title, text and retry button. */
class UserInfoBinding(root: View) : ViewDataBinding(null, root, 0) {
    override fun executeBindings() {}
    override fun invalidateAll() {}
    override fun hasPendingBindings(): Boolean = false
    override fun setVariable(variableId: Int, value: Any?): Boolean = false

    val title: TextView = root.requireViewById(R.id.zero_state_title)
    val description: TextView = root.requireViewById(R.id.zero_state_description)
    val cta: Button = root.requireViewById(R.id.zero_state_cta)
    var userInfo: ZeroStateItem.UserInfo? = null
        set(value) {
            field = value
            title.text = value?.title
            description.text = value?.description
            cta.text = value?.ctaText
            // The button is hidden when ctaText is null or empty, and any non-empty text shows it.
            cta.visibility = if (value?.ctaText.isNullOrEmpty()) View.GONE else View.VISIBLE
            // A null model or a null onClick makes a tap do nothing.
            cta.setOnClickListener { value?.onClick?.invoke() }
        }

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?): UserInfoBinding =
            UserInfoBinding(inflater.inflate(R.layout.item_zero_state_of_spot, parent, false))
    }
}
