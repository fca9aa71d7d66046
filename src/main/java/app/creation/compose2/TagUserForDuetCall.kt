/*
 * Tags a duet user. It builds a UserModel around a UserEntity from the given id, name and handle,
 * adds it to the tag selection and emits an add operation on the user channel.
 */
package app.creation.compose2

import `in`.calvirio.sharechat.creation.vm.ComposeViewModel
import app.user2.UserModel
import app.creation.text.UserOperation
import org.orbitmvi.orbit.syntax.simple.intent
import sharechat.library.cvo.UserEntity

fun ComposeViewModel.tagUserForDuet(userId: String, userName: String, handleName: String) {
    intent {
        val userModel = UserModel(
            user = UserEntity().apply {
                this.userId = userId
                this.userName = userName
                this.handleName = handleName
            }
        )
        tagAndFriendSelectionUtils.addUserIfAbsent(userModel)
        // emit suspends, which is why it runs inside the intent, and it runs whether or not the
        // user was just added.
        tagAndFriendSelectionUtils.userChannel.emit(UserOperation(userModel, true))
    }
}
