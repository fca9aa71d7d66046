package nudge

/** A followed profile shown as a circle over the following tab. */
data class NudgeCircleModel(val userId: String?, val imageUrl: String?)
