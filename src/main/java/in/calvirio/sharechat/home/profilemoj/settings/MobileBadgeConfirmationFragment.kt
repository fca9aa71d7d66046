/*
 * Shows a bottom sheet inflated from bottom_sheet_mobile_badge with two buttons. Confirm calls
 * ProfileSettingsViewModel.onMobileVerificationClicked and then dismisses. Cancel only dismisses.
 */
package `in`.calvirio.sharechat.home.profilemoj.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import `in`.calvirio.sharechat.R

/**
 * Asks an unverified user whether to get the mobile verification badge: confirming goes on to
 * number verification through the settings screen's view model, cancelling closes the sheet.
 */
class MobileBadgeConfirmationFragment : Hilt_MobileBadgeConfirmationFragment() {

    /**
     * activityViewModels returns the instance scoped to the host activity. The call therefore
     * reaches the same view model that the activity and its other fragments get, and that view
     * model outlives this sheet's dismissal.
     */
    private val viewModel: ProfileSettingsViewModel by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.bottom_sheet_mobile_badge, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // requireViewById throws when the layout lacks the id, so both buttons must exist in
        // bottom_sheet_mobile_badge.
        view.requireViewById<View>(R.id.mobile_badge_confirm).setOnClickListener {
            viewModel.onMobileVerificationClicked()
            dismiss()
        }
        view.requireViewById<View>(R.id.mobile_badge_cancel).setOnClickListener { dismiss() }
    }

    companion object {
        const val TAG = "MobileBadgeConfirmationFragment"
    }
}
