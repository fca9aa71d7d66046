/*
 * Inflate listeners for the profile's view stubs. When a stub inflates, the listener binds the new
 * view, fills in its text and, for most stubs, stores the binding on the fragment so later code
 * can reach it. Each stub's view exists only after inflation, so these fields stay unset until
 * then. The nudge hides itself on tap, and the viewers entry opens the viewers on tap.
 */
package app.profile.coroutines

import android.view.View
import android.view.ViewStub
import app.profile.ring.hideView
import app.ui.binding2.ProfileExtraBinding
import app.ui.binding2.ProfileHeaderBinding
import app.ui.binding2.TextIconBinding
import app.ui.binding2.TextItemBinding2
import app.onboarding.model.ProfileViewersEntryData
import `in`.calvirio.sharechat.home.profilemoj.ProfileFragmentMoj
import `in`.calvirio.sharechat.home.profilemoj.ProfileHideViewsOnClick

/** The profile toolbar stub ([kind] 0): once inflated, the fragment holds its binding. */
class ViewStubBinder(private val fragment: ProfileFragmentMoj, private val kind: Int) : ViewStub.OnInflateListener {
    override fun onInflate(stub: ViewStub, inflated: View) {
        // The toolbar's binding lives in headerBinding2 from this point on.
        fragment.headerBinding2 = ProfileHeaderBinding.bind(inflated)
    }
}

/** The new header's follow growth stub ([kind] 0): shows [text] and is held by the fragment. */
class ViewStubInflater(
    private val fragment: ProfileFragmentMoj,
    private val text: String,
    private val kind: Int,
) : ViewStub.OnInflateListener {
    override fun onInflate(stub: ViewStub, inflated: View) {
        // The text is set inside also, so newFollowGrowthView is stored already filled.
        fragment.newFollowGrowthView = TextIconBinding.bind(inflated).also { it.textGrowth.text = text }
    }
}

/** The new header's likes growth stub ([kind] 0): shows [text]. */
class ViewStubBinder2(
    private val fragment: ProfileFragmentMoj,
    private val kind: Int,
    private val text: String,
) : ViewStub.OnInflateListener {
    override fun onInflate(stub: ViewStub, inflated: View) {
        fragment.newFollowGrowthBinding = TextIconBinding.bind(inflated).also { it.textGrowth.text = text }
    }
}

/** The older header's follow growth stub ([kind] 0): shows [text] and is held as the banner binding. */
class ViewStubPostBinder(
    private val fragment: ProfileFragmentMoj,
    private val kind: Int,
    private val text: String,
) : ViewStub.OnInflateListener {
    override fun onInflate(stub: ViewStub, inflated: View) {
        // The older header's view is stored as bannerBinding, which uses a different binding type
        // from the newer header.
        fragment.bannerBinding = TextItemBinding2.bind(inflated).also { it.textGrowth.text = text }
    }
}

/**
 * [kind] 0: the nudge stub shows [text] and hides when tapped; 1: the older header's likes growth
 * stub shows [text].
 */
class ProfileViewInflateListener(
    private val fragment: ProfileFragmentMoj,
    private val text: String,
    private val kind: Int,
) : ViewStub.OnInflateListener {
    override fun onInflate(stub: ViewStub, inflated: View) {
        // This binding is not stored on the fragment; the view keeps the text after this method
        // returns.
        val binding = TextItemBinding2.bind(inflated)
        binding.textGrowth.text = text
        // Only kind 0 gets a tap-to-hide; kind 1 only shows its text.
        if (kind == 0) inflated.setOnClickListener { hideView(it) }
    }
}

/**
 * The creator's extras stub in the toolbar: the profile viewers entry with its count; a tap opens
 * the viewers (ProfileHideViewsOnClick).
 */
class ProfileViewStubInflater(
    private val fragment: ProfileFragmentMoj,
    private val data: ProfileViewersEntryData,
    private val isCreatorMonetizationOn: Boolean,
) : ViewStub.OnInflateListener {
    override fun onInflate(stub: ViewStub, inflated: View) {
        val binding = ProfileExtraBinding.bind(inflated)
        // Stored before the fields are filled, as cheersBinding.
        fragment.cheersBinding = binding
        binding.textCheers.text = data.title
        // The viewer count is shown as a plain number; a count of 0 shows "0".
        binding.textCheersCount.text = data.viewerCount.toString()
        // The cheers icon marks a creator whose monetisation is on.
        binding.ivCheers.visibility = if (isCreatorMonetizationOn) View.VISIBLE else View.GONE
        val open = ProfileHideViewsOnClick(fragment)
        // The whole inflated view is the tap target, and it passes the tapped view to
        // ProfileHideViewsOnClick.
        inflated.setOnClickListener { open(it) }
    }
}
