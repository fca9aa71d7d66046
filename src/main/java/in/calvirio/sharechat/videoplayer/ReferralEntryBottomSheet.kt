package `in`.calvirio.sharechat.videoplayer

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/** The referral entry sheet: its host is told which referral the user picked. */
class ReferralEntryBottomSheet : BottomSheetDialogFragment() {
    interface Listener {
        fun getCurrentScreenName(): String
        fun onReferralSelected(referrer: String, referrerTag: String?)
    }
}
