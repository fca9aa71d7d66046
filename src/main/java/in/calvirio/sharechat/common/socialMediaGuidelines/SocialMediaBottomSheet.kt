/*
 * Shows a dialog that lists either badges or social media items in a RecyclerView, chosen by the
 * arguments bundle. The companion `show` packs a list under "disclosure_data" and sets the
 * "isFromBadgeClick" flag. `onAttach` resolves the badge click listener before `setupDialog` runs.
 * `setupDialog` inflates the layout, reads the flag, casts the list to the matching element type
 * and attaches the matching adapter.
 */
package `in`.calvirio.sharechat.common.socialMediaGuidelines

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.FragmentManager
import app.adapter.SocialMediaAdapter
import app.util2.releaseOnDestroy
import app.util3.BottomSheetLayoutListener
import app.util7.filterBadgesWithText
import dagger.hilt.android.AndroidEntryPoint
import `in`.calvirio.sharechat.data.remote.model.SocialMediaDataItem
import `in`.calvirio.sharechat.databinding.SocialMediaGuidelinesBottomSheetBinding
import `in`.calvirio.sharechat.home.profilemoj.BadgeAdapter
import `in`.calvirio.video.lite.R
import sharechat.library.cvo.Badge

@AndroidEntryPoint
class SocialMediaBottomSheet : Hilt_SocialMediaBottomSheet() {

    var listener: BadgeAdapter.OnBadgeClickListener? = null

    override val screenName: String = "SocialMediaBottomSheet"

    private var binding: SocialMediaGuidelinesBottomSheetBinding by releaseOnDestroy()

    companion object {
        // Always sets the flag to true, so sheets opened here always take the badge branch; the
        // list's element type is not checked until the cast in setupDialog.
        fun show(supportFragmentManager: FragmentManager, disclosureData: ArrayList<*>) {

            val socialMediaBottomSheet = SocialMediaBottomSheet()
            val bundle = Bundle()
            bundle.putSerializable("disclosure_data", disclosureData)
            bundle.putBoolean("isFromBadgeClick", true)
            socialMediaBottomSheet.arguments = bundle
            socialMediaBottomSheet.show(supportFragmentManager, "SocialMediaBottomSheet")
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // A parent fragment that implements the listener takes precedence over the host
            // context; if neither implements it, the listener stays null and BadgeAdapter receives
            // null.
            listener =
                (parentFragment as? BadgeAdapter.OnBadgeClickListener) ?: (context as? BadgeAdapter.OnBadgeClickListener)
        } catch (e: Exception) {
        }
    }

    @SuppressLint("PrivateResource")
    override fun setupDialog(dialog: Dialog, style: Int) {
        super.setupDialog(dialog, style)
        binding = SocialMediaGuidelinesBottomSheetBinding.inflate(LayoutInflater.from(context))
        // The content view must be set before the root's parent is cast to View below, because the
        // root has no parent until it is attached to the dialog.
        dialog.setContentView(binding.root)
        (binding.root ?: view)?.let { layout ->
            layout.viewTreeObserver?.addOnGlobalLayoutListener(BottomSheetLayoutListener(layout, this))
        }
        (binding.root.parent as View).setBackgroundResource(R.drawable.bg_top_rounded_black_moj)

        // Null when no arguments were set; the `== true` checks below then treat it as false.
        val isFromBadgeClick = arguments?.getBoolean("isFromBadgeClick", false)

        // The `as?` casts check only the List or ArrayList type, not the element type, so a list
        // of the wrong items fails later, inside the adapter.
        val disclosureData = if (isFromBadgeClick == true) {
            arguments?.getSerializable("disclosure_data") as? List<Badge>
        } else {
            arguments?.getSerializable("disclosure_data") as? ArrayList<SocialMediaDataItem>
        }

        disclosureData?.let { disclosureDataList ->
            if (disclosureDataList.isNotEmpty()) {
                val recyclerView = binding.rvGuideline
                if (isFromBadgeClick == true) {
                    val filteredBadges = disclosureDataList.filterBadgesWithText()
                    // If filtering removes every badge, no adapter is attached and the list stays
                    // empty.
                    if (!filteredBadges.isNullOrEmpty()) {
                        val mAdapter = BadgeAdapter(filteredBadges, listener)
                        recyclerView.adapter = mAdapter
                    }
                } else {
                    val mAdapter = SocialMediaAdapter(disclosureDataList as ArrayList<SocialMediaDataItem>)
                    recyclerView.adapter = mAdapter
                }
            }
        }
    }

}
