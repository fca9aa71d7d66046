/*
 * Builds its view in code; newInstance stores the ad type, which the close click reads back and
 * returns under ARG_AD_TYPE to the parent fragment manager.
 */
package `in`.calvirio.sharechat.ads

import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import `in`.calvirio.sharechat.R

/**
 * Stand-in: the interstitial ad. The ad SDK that fills it can't be had: this shows a plain "Ad"
 * panel with a close button, and closing it hands the host "result_interstitial_close_fragment".
 */
class InterstitialAdsFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        return FrameLayout(context).apply {
            setBackgroundColor(Color.DKGRAY)
            addView(TextView(context).apply {
                setText(R.string.ad_placeholder)
                setTextColor(Color.WHITE)
            }, FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER))
            addView(Button(context).apply {
                setText(R.string.close)
                setOnClickListener {
                    parentFragmentManager.setFragmentResult(RESULT_CLOSE, bundleOf(ARG_AD_TYPE to requireArguments().getString(ARG_AD_TYPE)))
                }
            }, FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP or Gravity.END))
        }
    }

    companion object Factory {
        const val ARG_AD_TYPE = "ad_type"
        const val RESULT_CLOSE = "result_interstitial_close_fragment"

        fun newInstance(adType: String) = InterstitialAdsFragment().apply { arguments = bundleOf(ARG_AD_TYPE to adType) }
    }
}
