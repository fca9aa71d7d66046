/*
 * Shows a sheet from a serialized ProfileViewsEntryData and the ARGS_IS_SELF_PROFILE flag: a title
 * with a default, a pluralised viewer count, and a button that calls the navigator's
 * openProfileLink with a null link and then dismisses.
 */
package moj.feature.creatorhub.profileViews.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import app.onboarding.model.ProfileViewsEntryData
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import moj.feature.creatorhub.R
import moj.feature.creatorhub.creatorHubComponent

/** The profile's viewers entry: what it says, how many viewed the profile, and its viewers' list behind a tap. */
class ProfileViewsEntryBottomSheet : BottomSheetDialogFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.sheet_profile_views_entry, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        @Suppress("DEPRECATION")
        val data = requireArguments().getSerializable("profileViewersEntryData") as ProfileViewsEntryData
        // getBoolean returns false when the flag is absent.
        val isSelfProfile = requireArguments().getBoolean("ARGS_IS_SELF_PROFILE")
        view.requireViewById<TextView>(R.id.tv_title).text = data.title ?: getString(R.string.profile_views_title)
        view.requireViewById<TextView>(R.id.tv_count).text =
            resources.getQuantityString(R.plurals.profile_views_count, data.viewerCount, data.viewerCount)
        view.requireViewById<Button>(R.id.btn_see_all).setOnClickListener {
            requireContext().creatorHubComponent.galtaNoNavigatorProvider.get().openProfileLink(null, requireContext(), isSelfProfile)
            dismiss()
        }
    }
}
