/*
 * A predicate that is true only when the suggestion's user ID equals the stored user ID.
 */
package `in`.calvirio.sharechat.videoplayer

import suggestion.SuggestionModel

private data class ItemMatchPredicate(
        private val userId: String,
) : Function1<SuggestionModel, Boolean> {
    override fun invoke(model: SuggestionModel): Boolean {
        return model.userId == userId
    }
}
