/*
 * Shows a bottom sheet built in code from its arguments. The companion's show packs the banner
 * info's title and days left, and the page's referrer, into a bundle under the ARG keys.
 * onCreateView then reads the title and the days left back to fill its two texts. Days left decide
 * between the remaining and the ended message. The only button dismisses the sheet.
 */
package `in`.calvirio.sharechat.home.profilemoj.banners.presentation.ui

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import app.model.PageTypeDetail
import app.premium.RenewSubscriptionBannerInfo
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import `in`.calvirio.sharechat.R

/**
 * Tells that the premium subscription is ending: its title and the days left. Renewing is a
 * purchase, which billing (not here) would make; the button closes the sheet.
 */
class MojPremiumExtendSubscriptionBottomSheet : BottomSheetDialogFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val args = requireArguments()
        // A missing value reads as 0, which shows the ended text.
        val daysLeft = args.getInt(ARG_DAYS_LEFT)
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(48, 48, 48, 48)
            setBackgroundColor(Color.BLACK)
            addView(TextView(context).apply {
                text = args.getString(ARG_TITLE)
                setTextColor(Color.WHITE)
                textSize = 18f
            })
            addView(TextView(context).apply {
                // Any count above zero shows the days left, e.g. 3 fills the string with 3; zero
                // or a negative count shows the ended text.
                text = if (daysLeft > 0) getString(R.string.premium_days_left, daysLeft) else getString(R.string.premium_ended)
                setTextColor(Color.LTGRAY)
            })
            addView(Button(context).apply {
                setText(R.string.okay)
                setOnClickListener { dismiss() }
            })
        }
    }

    companion object {
        /**
         * The tag the sheet is added under in the fragment manager.
         */
        const val TAG = "MojPremiumExtendSubscriptionBottomSheet"
        const val ARG_TITLE = "title"
        const val ARG_DAYS_LEFT = "days_left"
        const val ARG_REFERRER = "referrer"

        /** Shows the sheet for [info], opened from [pageTypeDetail]'s page. */
        fun show(fragmentManager: FragmentManager, info: RenewSubscriptionBannerInfo, pageTypeDetail: PageTypeDetail) {
            MojPremiumExtendSubscriptionBottomSheet().apply {
                // The keys must match the ones onCreateView reads.
                arguments = bundleOf(ARG_TITLE to info.title, ARG_DAYS_LEFT to info.daysLeft, ARG_REFERRER to pageTypeDetail.referrer)
            }.show(fragmentManager, TAG)
        }
    }
}
