/*
 * Fills the leaderboard rank area of a profile binding: it sets the rank text, paints it with a
 * two-colour gradient sized to that text, attaches the shared click dispatcher to the spacer and
 * then shows the rank group.
 */
package `in`.calvirio.sharechat.home.profilemoj

import android.content.Context
import android.graphics.LinearGradient
import android.graphics.Shader
import androidx.core.content.ContextCompat
import app.clicks.DispatchingClickListener
import app.profile.ring.hideView
import app.profile.ring.showView
import app.ui.binding2.UserProfileBinding
import app.util7.getColorCompat

/**
 * Shows the leaderboard CTA: the rank text drawn with a gradient, and its click action.
 */
class LeaderBoardCtaUpdater(
    private val showTrophySegment: Boolean,
    private val binding: UserProfileBinding,
    private val rankText: String,
    private val selector: String
) {
    fun update(context: Context) {
        if (!showTrophySegment) {
            binding.lTrophySegment.root.hideView()
        }

        binding.textWebsite.text = rankText

        // The width is measured after the text is set and with the view's own paint. For example,
        // a string 120px wide at 40px text size gets a gradient from (0,0) to (120,40), and CLAMP
        // keeps the end colours past that range.
        val textWidth: Float = binding.textWebsite.paint.measureText(rankText)
        val textShader: Shader = LinearGradient(
            0f,
            0f,
            textWidth,
            binding.textWebsite.textSize,
            getColorCompat(`in`.calvirio.video.lite.R.color.trophy_base, context),
            ContextCompat.getColor(context, moj.core.ui.R.color.trophy_top),
            Shader.TileMode.CLAMP
        )
        binding.textWebsite.paint.shader = textShader

        // 9 is the action id of the shared click listener
        binding.viewSpacer2.setOnClickListener(
            DispatchingClickListener(selector, 9, context)
        )

        binding.groupRank.showView()
    }
}
