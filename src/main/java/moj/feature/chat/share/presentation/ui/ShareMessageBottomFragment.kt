/*
 * A bottom sheet that shows a link and returns the users it is sent to through the fragment-result
 * API. show builds the sheet's arguments and returns a ShareRequest whose key is derived from the
 * message type. The caller listens under that key, and sendTo sets the result under the same key
 * and closes the sheet. ShareRequest.onResult then turns the user ids into one share through the
 * listener.
 */
package moj.feature.chat.share.presentation.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.setFragmentResult
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import `in`.calvirio.sharechat.feed.lensmoj.ShareSource
import landing.LandingExperience
import sharelistener.ShareOptionListener
import sharemedium.ShareMedium
import shareoption.MediumShareOption
import shareoption.ShareEntity
import shareoption.ShareTarget

/**
 * The sheet that sends a link to the user's chats. The picked users come back as a fragment
 * result under the request's key ([KEY_USERS]); the chat's contact list is another screen's.
 */
class ShareMessageBottomFragment : BottomSheetDialogFragment() {

    /** A shown sheet's request: its result key, and how its result goes on. */
    class ShareRequest(val requestKey: String) {
        /** The key its result is set under. */
        val resultKey: String get() = requestKey

        /** Users picked in [result] get the entity as a chat share; none picked sends nothing. */
        fun onResult(result: Bundle, listener: ShareOptionListener, entity: ShareEntity, medium: ShareMedium) {
            // A result without the users key counts as an empty list, so nothing is sent.
            val users = result.getStringArrayList(KEY_USERS).orEmpty()
            if (users.isNotEmpty()) {
                // The whole list of user ids is passed at once, so a single call shares to every
                // picked user.
                listener.onOptionClick(entity, MediumShareOption(ShareTarget(medium)), entity.shareUrl(), users, LandingExperience.CONTROL)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        TextView(inflater.context).apply { text = requireArguments().getString(ARG_URL) }

    /** Sends the link to [users] and closes. */
    fun sendTo(users: List<String>) {
        // The key comes from the arguments that show sets, so a sheet built without them throws
        // here.
        setFragmentResult(requireArguments().getString(ARG_REQUEST_KEY)!!, bundleOf(KEY_USERS to ArrayList(users)))
        dismiss()
    }

    companion object {
        const val KEY_USERS = "users"
        const val ARG_URL = "url"
        const val ARG_TYPE = "messageType"
        const val ARG_REFERRER = "referrer"
        const val ARG_REQUEST_KEY = "requestKey"

        fun show(fragmentManager: FragmentManager, messageType: String, url: String, source: ShareSource): ShareRequest {
            // Example: message type "video" gives the key "share_message_video", so two sheets of
            // the same type share one key.
            val request = ShareRequest("share_message_$messageType")
            val sheet = ShareMessageBottomFragment()
            // The request key travels in the arguments, so a recreated sheet still sets its result
            // under the same key.
            sheet.arguments = bundleOf(ARG_URL to url, ARG_TYPE to messageType, ARG_REFERRER to source.referrer, ARG_REQUEST_KEY to request.requestKey)
            sheet.show(fragmentManager, "ShareMessageBottomFragment")
            return request
        }
    }
}
