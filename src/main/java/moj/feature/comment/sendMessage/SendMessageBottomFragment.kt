/*
 * A bottom sheet with a text box and a send button. sendMessage trims the text, reads USER_ID, and
 * sends the message through ChatMessagesInteractor on the fragment's lifecycle scope. It dismisses
 * the sheet on success and shows an error toast on failure. The focus listener keeps isInputActive
 * in step with the box, and clearInput drops focus and hides the keyboard.
 */
package moj.feature.comment.sendMessage

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import app.findfriends2.ChatMessagesInteractor
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import component.AppComponent
import `in`.calvirio.sharechat.FullApplication
import io.intercom.android.sdk.homescreen.a_2
import kotlinx.coroutines.launch

/**
 * A message to the user USER_ID: the typed text is sent as a direct message (the send button closes the keyboard
 * first); sent, the sheet closes, refused, it says so. Nothing in the app opens it yet.
 */
class SendMessageBottomFragment : BottomSheetDialogFragment() {
    lateinit var input: EditText

    /** Whether the text box has the keyboard. */
    @JvmField
    var isInputActive = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        // True while the box has focus, so the clearFocus call in clearInput sets it back to
        // false.
        input = EditText(context).apply { setOnFocusChangeListener { _, focused -> isInputActive = focused } }
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(input)
            addView(Button(context).apply {
                setText(android.R.string.ok)
                setOnClickListener(a_2(this@SendMessageBottomFragment, 4))
            })
        }
    }

    /** Takes the keyboard and focus off the text box. */
    fun clearInput() {
        input.clearFocus()
        // The window token ties the hide request to this box's window; when the manager is null,
        // hiding is skipped.
        requireContext().getSystemService(InputMethodManager::class.java)?.hideSoftInputFromWindow(input.windowToken, 0)
    }

    fun sendMessage() {
        val text = input.text.toString().trim()
        // Blank input, such as spaces only, returns without sending.
        if (text.isEmpty()) return
        val component = (requireActivity().application as FullApplication).componentManager.generatedComponent() as AppComponent
        // A missing USER_ID becomes an empty string, and the message is still sent to it.
        val userId = requireArguments().getString("USER_ID").orEmpty()
        // Launched on the fragment's lifecycle scope, so the request is cancelled if the fragment
        // is destroyed first.
        lifecycleScope.launch {
            // The recipient list holds one id, and "text" is passed as the message type.
            ChatMessagesInteractor(component.findFriendsServiceProvider.get()).request(listOf(userId), "text", text,
                { dismiss() }, { Toast.makeText(requireContext(), moj.core.ui.R.string.oopserror, Toast.LENGTH_SHORT).show() })
        }
    }

    companion object
}
