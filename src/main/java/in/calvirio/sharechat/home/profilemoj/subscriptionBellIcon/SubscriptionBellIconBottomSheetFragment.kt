/*
 * Builds one checkbox per NotificationType from the notificationTypes argument, all starting
 * checked, between the header and bottomText labels. chosen mirrors the checked boxes. Every
 * toggle checks whether chosen is empty and reports the result, with the userId argument, to the
 * host if the host implements NotifyTypeListener.
 */
package `in`.calvirio.sharechat.home.profilemoj.subscriptionBellIcon

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import app.notifications.NotificationType
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * The profile's bell sheet: which kinds of notification to get from this creator. Its host (the
 * parent fragment, else the activity) is told whether any kind is still chosen, that is whether
 * the user stays subscribed.
 */
class SubscriptionBellIconBottomSheetFragment : BottomSheetDialogFragment() {
    interface NotifyTypeListener {
        fun onBellIconStateChanged(userId: String?, isSubscribed: Boolean)
    }

    private val chosen = LinkedHashSet<NotificationType>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val args = arguments
        @Suppress("UNCHECKED_CAST", "DEPRECATION")
        val types = args?.getSerializable("notificationTypes") as? ArrayList<NotificationType> ?: arrayListOf()
        // Cleared and refilled each time the view is created, so a recreated sheet starts with
        // every type chosen again. Because chosen is a set, repeated types collapse to one entry.
        chosen.clear()
        chosen.addAll(types)
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(TextView(context).apply { text = args?.getString("header") })
            for (type in types) {
                addView(CheckBox(context).apply {
                    text = type.typeName
                    // The box is checked before its listener is set, so this initial state reports
                    // nothing.
                    isChecked = true
                    setOnCheckedChangeListener { _, checked ->
                        if (checked) chosen.add(type) else chosen.remove(type)
                        val listener = parentFragment as? NotifyTypeListener ?: activity as? NotifyTypeListener
                        // Example: with two types, unchecking both reports true and then false.
                        // Checking one again reports true.
                        listener?.onBellIconStateChanged(args?.getString("userId"), chosen.isNotEmpty())
                    }
                })
            }
            addView(TextView(context).apply { text = args?.getString("bottomText") })
        }
    }

    /** Shows the sheet unless one with [tag] is already showing. */
    fun showSheet(fragmentManager: FragmentManager, tag: String) {
        // The tag lookup keeps a second call with the same tag from stacking another sheet.
        if (fragmentManager.findFragmentByTag(tag) == null) show(fragmentManager, tag)
    }
}
