/*
 * Shows a bottom sheet listing a user's social links, built in code, with each link opening in the
 * browser. onCreateView reads the editable flag and, when it is set, adds an input and an add
 * button. It then loads the links off the main thread: the signed-in user's profile links when
 * editable, otherwise the external links of the user under ARG_USER_ID. show replaces the rows and
 * the links property together. save writes the whole list back with the rest of the profile and
 * shows it only after the write succeeds. A failed load closes the sheet, while a failed save
 * leaves the shown list as it was.
 */
package `in`.calvirio.sharechat.home.profilemoj.socialmedia

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import app.model.SourceReferrer
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import component.AppComponent
import dagger.hilt.internal.GeneratedComponentManager
import `in`.calvirio.sharechat.R
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import user.ProfileUpdate
import user.UserService

/**
 * The social media links of the user [ARG_USER_ID], as the backend holds them: each opens in the
 * browser; [ARG_EDITABLE] (from edit profile) shows the signed-in user's links as kept with their
 * profile, and adds and removes them too.
 */
class SocialMediaLinkFragment : BottomSheetDialogFragment() {
    private lateinit var userService: UserService
    private lateinit var list: LinearLayout
    private var editable = false

    /** The links as last loaded or saved. */
    var links: List<String> = emptyList()
        private set

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        // The cast requires the application context to implement GeneratedComponentManager, and
        // its component to be AppComponent; otherwise it throws ClassCastException.
        userService = ((context.applicationContext as GeneratedComponentManager<*>).generatedComponent() as AppComponent)
            .userServiceProvider.get()
        // Read before any view is built, because it decides whether the input and add button exist
        // here and whether show adds remove buttons.
        editable = requireArguments().getBoolean(ARG_EDITABLE)
        val root = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            // setPadding takes pixels, so this padding is 48 px on every screen density.
            setPadding(48, 48, 48, 48)
            setBackgroundColor(Color.BLACK)
        }
        root.addView(TextView(context).apply {
            setText(R.string.links)
            setTextColor(Color.WHITE)
            textSize = 18f
        })
        list = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        root.addView(list)
        if (editable) {
            val input = EditText(context).apply {
                setHint(R.string.link_hint)
                setTextColor(Color.WHITE)
                setHintTextColor(Color.GRAY)
            }
            root.addView(input)
            root.addView(Button(context).apply {
                setText(R.string.add_link)
                setOnClickListener {
                    val link = input.text.toString().trim()
                    if (!Patterns.WEB_URL.matcher(link).matches()) {
                        Toast.makeText(context, R.string.invalid_link, Toast.LENGTH_SHORT).show()
                    } else {
                        input.setText("")
                        // Builds a new list from the one last shown. A link already in it is added
                        // again, since duplicates are not checked.
                        save(links + link)
                    }
                }
            })
        }
        // An absent argument gives an empty id, which is used only on the non-editable path.
        val userId = requireArguments().getString(ARG_USER_ID).orEmpty()
        viewLifecycleOwner.lifecycleScope.launch {
            // Only IOException is caught. It shows a toast and closes the sheet, while other
            // exceptions propagate from the coroutine.
            val saved = try {
                // A null profile or user yields null here, which becomes an empty list at show.
                withContext(Dispatchers.IO) { if (editable) userService.getProfile()?.links else userService.getUser(userId)?.externalLinks }
            } catch (e: IOException) {
                Toast.makeText(requireContext(), R.string.profile_load_failed, Toast.LENGTH_SHORT).show()
                return@launch dismiss()
            }
            show(saved.orEmpty())
        }
        return root
    }

    /**
     * Runs on the main thread, since both callers reach it after withContext returns in
     * lifecycleScope. The parameter shadows the property, so this.links is what stores it.
     */
    private fun show(links: List<String>) {
        this.links = links
        list.removeAllViews()
        for (link in links) {
            val row = LinearLayout(requireContext())
            row.addView(TextView(requireContext()).apply {
                text = link
                setTextColor(Color.parseColor("#64B5F6"))
                setPadding(0, 24, 0, 24)
                setOnClickListener { open(link) }
            }, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
            if (editable) {
                row.addView(TextView(requireContext()).apply {
                    setText(R.string.remove_link)
                    setTextColor(Color.WHITE)
                    setPadding(24, 24, 0, 24)
                    // Reads the property at tap time, not the loop's list. List minus drops only
                    // the first match, so removing a from [a, b, a] saves [b, a].
                    setOnClickListener { save(this@SocialMediaLinkFragment.links - link) }
                })
            }
            list.addView(row)
        }
    }

    /** Saves [links] with the rest of the profile as the backend keeps it. */
    private fun save(links: List<String>) {
        // Tied to the view's lifecycle, so leaving the sheet cancels a save still running.
        viewLifecycleOwner.lifecycleScope.launch {
            try {
                withContext(Dispatchers.IO) {
                    // Reads the latest profile and replaces only links, keeping its other fields.
                    // When there is no profile, the links are saved on a new ProfileUpdate built
                    // from two empty strings and null.
                    val saved = userService.getProfile() ?: ProfileUpdate("", "", null)
                    userService.updateProfile(saved.copy(links = links))
                }
                // Reached only when the write did not throw, so the shown list and the property
                // follow the backend.
                show(links)
            } catch (e: IOException) {
                Toast.makeText(requireContext(), R.string.profile_update_failed, Toast.LENGTH_SHORT).show()
            }
        }
    }

    private fun open(link: String) {
        val uri = Uri.parse(if (link.startsWith("http")) link else "https://$link")
        // runCatching swallows the exception startActivity throws when no app can handle the URI,
        // so such a tap does nothing.
        runCatching { startActivity(Intent(Intent.ACTION_VIEW, uri)) }
    }

    companion object Companion {
        const val TAG = "SocialMediaLinkFragment"
        const val ARG_USER_ID = "user_id"
        const val ARG_EDITABLE = "editable"
        const val ARG_REFERRER = "referrer"

        /** The companion as Java callers name it. */
        @JvmField
        val companion = this

        /** Shows the links of [userId]; [editable] lets them be added and removed. */
        @JvmStatic
        fun show(fragmentManager: FragmentManager, userId: String, editable: Boolean, referrer: SourceReferrer) {
            SocialMediaLinkFragment().apply {
                arguments = bundleOf(ARG_USER_ID to userId, ARG_EDITABLE to editable, ARG_REFERRER to referrer)
            }.show(fragmentManager, TAG)
        }
    }
}
