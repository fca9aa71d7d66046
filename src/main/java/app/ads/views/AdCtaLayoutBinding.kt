package app.ads.views

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline

/** The views of an ad's call-to-action layout: the CTA sits above [guideline]. */
class AdCtaLayoutBinding(val root: ConstraintLayout, val vsAdCtaManagerLyt: View, val guideline: Guideline)

/** Styles an ad's CTA button. */
class CtaStyleHelper
