package suggestion

/** A profile suggested to follow. */
data class SuggestionModel(val userId: String, val userName: String? = null)
