/*
 * Fetches one page of user suggestions from the repository and maps them into list UI models,
 * returned together with the response's next offset. The query is passed as the offset, and the
 * list is switched to loading only when the query is non-null. A null response yields an empty
 * list and a null offset.
 */
package app.findfriends.jobs

import findfriends.SuggestionUIMeta
import moj.feature.findfriends.FindFriendsVM
import app.findfriends2.FriendActionType
import app.findfriends2.UserSuggestionResponse

class SuggestionsFetcher(
    private val query: String?,
    private val vm: FindFriendsVM,
    private val forceRefresh: Boolean,
) {
    suspend operator fun invoke(): Pair<List<SuggestionUIMeta>, String?> {
        query?.let { vm.updateSuggestionListState(update = SuggestionLoadingUpdate) }

        val response: UserSuggestionResponse? = vm.suggestionsRepository.value.fetch(
            offset = query,
            source = vm.selectedUser.currentScreen,
            forceRefresh = forceRefresh,
        )

        // Suggestions without a user id are skipped
        val suggestions: List<SuggestionUIMeta> =
            response?.userSuggestions?.mapNotNull {
                val userId = it.userId ?: return@mapNotNull null
                SuggestionUIMeta(
                    userId = userId,
                    name = it.name.orEmpty(),
                    reason = it.reason.orEmpty(),
                    profilePic = it.profilePic,
                    badgeIcon = it.badgeIcon,
                    cta = when {
                        // followedByMe takes precedence over followBack. Both true gives DM, only
                        // followBack true gives FOLLOW_BACK, and null or false for both gives
                        // FOLLOW.
                        it.followedByMe == true -> FriendActionType.DM
                        it.followBack == true -> FriendActionType.FOLLOW_BACK
                        else -> FriendActionType.FOLLOW
                    },
                )
            }.orEmpty()

        return suggestions to response?.offset
    }
}
