/*
 * Finds the views of an inflated challenge header and holds them in one object. bind takes the
 * header's root as clHeader and looks up the other twenty-two views below it with requireViewById.
 * That call throws when an id is missing, so a binding only exists when the layout has all of
 * them. Three texts are ExpandableTextView and one view is a ComposeView. The layout must declare
 * those exact types, or the lookup's result fails its cast with ClassCastException.
 */
package `in`.calvirio.sharechat.databinding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.compose.ui.platform.ComposeView
import `in`.calvirio.sharechat.R
import textcallbacks.ExpandableTextView

/** View binding of layout_tag_feed_challenge_header: a challenge's title, counts, sponsor, favourite, texts, rules and campaign views. */
class LayoutTagFeedChallengeHeaderBinding(
    val clHeader: View,
    val ivChallengeThumbnail: ImageView,
    val tvHashtagTitle: TextView,
    val tvPlayCount: TextView,
    val tvLikeCount: TextView,
    val ivSponsorBadge: ImageView,
    val tvSponsoredBy: TextView,
    val ivSponsorArrow: ImageView,
    val ivFavouriteIcon: ImageView,
    val tvAddToFavourite: TextView,
    val ivChevron: ImageView,
    val tvDescription: ExpandableTextView,
    val tvDisclaimer: ExpandableTextView,
    val ivChallengeRules: ImageView,
    val tvChallengeRules: TextView,
    val ivBrandRules: ImageView,
    val tvBrandRules: TextView,
    val tvEndTime: TextView,
    val tvStrip: TextView,
    val cvBannerCarousel: ComposeView,
    val tvChallengeRuleV2Header: TextView,
    val tvChallengeRulesV2: ExpandableTextView,
    val tvTermsAndCondition: TextView,
) {
    companion object {
        /**
         * Arguments are positional. Swapping two views of the same type, such as two TextViews,
         * would still compile but bind the wrong view.
         */
        fun bind(root: View) = LayoutTagFeedChallengeHeaderBinding(
            root, root.requireViewById(R.id.iv_challenge_thumbnail), root.requireViewById(R.id.tv_hashtag_title),
            root.requireViewById(R.id.tv_play_count), root.requireViewById(R.id.tv_like_count), root.requireViewById(R.id.iv_sponsor_badge),
            root.requireViewById(R.id.tv_sponsored_by), root.requireViewById(R.id.iv_sponsor_arrow), root.requireViewById(R.id.iv_favourite_icon),
            root.requireViewById(R.id.tv_add_to_favourite), root.requireViewById(R.id.iv_chevron), root.requireViewById(R.id.tv_description),
            root.requireViewById(R.id.tv_disclaimer), root.requireViewById(R.id.iv_challenge_rules), root.requireViewById(R.id.tv_challenge_rules),
            root.requireViewById(R.id.iv_brand_rules), root.requireViewById(R.id.tv_brand_rules), root.requireViewById(R.id.tv_end_time),
            root.requireViewById(R.id.tv_strip), root.requireViewById(R.id.cv_banner_carousel),
            root.requireViewById(R.id.tv_challenge_rule_v2_header), root.requireViewById(R.id.tv_challenge_rules_v2),
            root.requireViewById(R.id.tv_terms_and_condition),
        )
    }
}
