/*
 * Builds a black, padded sheet in code from string arguments: a stacked frame and profile image, a
 * badge image and a formatted level line.
 */
package `in`.calvirio.sharechat.home.profilemoj

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.profile.ring.ImageLoaderUtils
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import `in`.calvirio.sharechat.R

/**
 * The user's mission level: the profile picture in its frame over the cover, the badge and the
 * level, from the arguments ("profile_url", "frame_url", "badge_url", "level_number").
 */
class MissionMojiBottomSheet : BottomSheetDialogFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        // Throws when the sheet was shown without arguments; a missing key passes a null url to
        // loadImage.
        val args = requireArguments()
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            // Padding is in raw pixels, not density-independent units, so it looks smaller on
            // dense screens.
            setPadding(48, 48, 48, 48)
            setBackgroundColor(Color.BLACK)
            addView(FrameLayout(context).apply {
                // FrameLayout draws later children on top, so the profile picture added next
                // covers the frame image.
                addView(ImageView(context).also { ImageLoaderUtils.loadImage(it, args.getString("frame_url"), null) })
                addView(ImageView(context).also { ImageLoaderUtils.loadImage(it, args.getString("profile_url"), null) })
            })
            addView(ImageView(context).also { ImageLoaderUtils.loadImage(it, args.getString("badge_url"), null) })
            addView(TextView(context).apply {
                // level_number is read as a string and passed as the single format argument of
                // mission_level.
                text = getString(R.string.mission_level, args.getString("level_number"))
                setTextColor(Color.WHITE)
                textSize = 18f
            })
        }
    }
}
