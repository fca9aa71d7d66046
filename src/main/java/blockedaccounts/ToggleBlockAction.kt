/*
 * Opens the block sheet for one row of the blocked-accounts list when run as a coroutine that is
 * given a context and an activity. The stored suspend body does the work, and invoke passes the
 * scope, context, activity and continuation to it unchanged.
 */
package blockedaccounts

import android.app.Activity
import android.content.Context
import app.model.SourceReferrer
import app.user2.UserModel
import kotlinx.coroutines.CoroutineScope
import moj.feature.privacy.ui.blockedaccounts.BlockedAccountsFragment
import moj.feature.privacy.ui.blockuser.BlockUserBottomSheetFragment
import kotlin.coroutines.Continuation

/**
 * A blocked-accounts row's button (a coroutine body for launchContextSafeOnResume): opens the block
 * sheet for the row's user, offering to unblock a blocked user and to block again one unblocked here.
 */
class ToggleBlockAction(
    private val fragment: BlockedAccountsFragment,
    private val userModel: UserModel,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
) : Function4<CoroutineScope, Context, Activity?, Continuation<Unit>, Any?> {

    /**
     * Reads the row's user when the body runs, not when the action is built. isBlocked decides
     * which state the sheet opens in. The label falls back from handle name to user name to id, so
     * a user with neither name is shown by its id.
     */
    private val body: suspend CoroutineScope.(Context, Activity?) -> Unit = { _, _ ->
        val user = userModel.user
        BlockUserBottomSheetFragment.Launcher.show(
            fragment.childFragmentManager, user.id, fragment.repository.isBlocked(user.id),
            user.handleName ?: user.userName ?: user.id, null, SourceReferrer("blockedAccounts", "blockButton"), null, null,
        )
    }

    /**
     * A suspend lambda with a receiver and two parameters is also a Function4 whose last argument
     * is the continuation, so this cast lets invoke pass the call straight through.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: CoroutineScope, context: Context, activity: Activity?, completion: Continuation<Unit>): Any? =
        (body as Function4<CoroutineScope, Context, Activity?, Continuation<Unit>, Any?>).invoke(scope, context, activity, completion)
}
