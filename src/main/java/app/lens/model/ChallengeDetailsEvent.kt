package app.lens.model

/** A tap on a tag's challenge, as it is reported. */
data class ChallengeDetailsEvent(val challengeId: String?, val tagName: String?)
