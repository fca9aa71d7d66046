package app.ui.binding2

import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import `in`.calvirio.sharechat.common.views.CustomImageView
import moj.core.ui.custom.customText.CustomTextView

/** View binding of the profile's bottom strip (bottomStripView in fragment_profile_moj). */
class StripBinding(
    val root: ConstraintLayout,
    val stripArrow: ImageView,
    val stripButton: TextView,
    val stripIcon: CustomImageView,
    val stripText: CustomTextView,
)
