package ads.model

/** Where an ad's caption badge sits against its banner. */
enum class CaptionTintPosition { INSIDE_TINT, OUTSIDE_TINT }

/** How an ad shows its social proof (likes, followers); [socialBadgeType] places its badge. */
data class SocialProofingConfig(val socialBadgeType: CaptionTintPosition = CaptionTintPosition.INSIDE_TINT)
