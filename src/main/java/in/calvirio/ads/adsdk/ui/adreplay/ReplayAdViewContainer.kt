package `in`.calvirio.ads.adsdk.ui.adreplay

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** The container an ad is replayed in over a video post. */
class ReplayAdViewContainer @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs)
