/*
 * Sends a text DM to one suggested user: it marks the suggestion item with DM_SENT, asks the chat
 * messages interactor to send the text, and passes each outcome to MessageSentHandler. It then
 * sends an analytics event for vm.selectedUser.
 */
package app.findfriends.jobs

import app.mvi.StoreScope
import app.mvi.intent
import findfriends.FindFriendsState
import moj.feature.findfriends.FindFriendsVM
import sharechat.library.cvo.chat.MessageType
import app.findfriends2.FriendActionType

class DmClickHandler(
    private val vm: FindFriendsVM,
    private val userId: String,
    private val text: String,
) {
    suspend operator fun invoke(store: StoreScope<FindFriendsState>) {
        vm.updateSuggestionItem(userId, FriendActionType.DM_SENT)

        vm.chatMessagesInteractor.value.request(
            toIds = listOf(userId),
            messageType = MessageType.TEXT.name,
            content = text,

            onSuccess = {
                vm.intent(true) {
                    // The callbacks run outside this store scope, so a fresh vm.intent supplies
                    // the scope that MessageSentHandler needs.
                    MessageSentHandler(userId, vm, true)(this)
                }
            },

            onFailure = {
                vm.intent(true) {
                    MessageSentHandler(userId, vm, false)(this)
                }
            },
        )

        vm.analytics.value.sendEvent(vm.selectedUser)
    }
}
