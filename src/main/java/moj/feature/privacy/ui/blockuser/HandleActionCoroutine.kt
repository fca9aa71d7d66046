/*
 * Runs one BlockUserAction as a coroutine body. invoke hands the scope and the continuation to a
 * suspend lambda that runs handle, which works on the view model's fields directly. A referrer
 * goes into the model's state, and a screen event goes to trackScreenEvent. A toggle either calls
 * showBlockButton for a logged-out user, or blocks or unblocks on the IO dispatcher and publishes
 * the new status or an error.
 */
package moj.feature.privacy.ui.blockuser

import app.profile.privacy.ProfilePrivacyState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation
import app.util7.RenamedContinuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/** Runs one action of the block sheet in the view model's scope (a coroutine body for launch). */
class HandleActionCoroutine(
    private val action: BlockUserAction,
    private val model: BlockUserViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {

    private val body: suspend CoroutineScope.() -> Unit = { handle() }

    /**
     * A suspend lambda with a receiver is, at run time, also a function of the receiver and a
     * continuation. The cast lets this class be launched as a plain two-argument function, and its
     * result is the suspended marker whenever the body suspends.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? =
        (body as Function2<CoroutineScope, Continuation<Unit>, Any?>).invoke(scope, completion)

    private suspend fun handle() {
        // A screen event passes the raw continuation to trackScreenEvent. If that call returns the
        // suspended marker, handle waits until the continuation is resumed; otherwise its value is
        // the result at once.
        when (action) {
            is BlockUserAction.SetReferrer -> model.state = action.referrer
            is BlockUserAction.TrackScreenEvent -> suspendCoroutineUninterceptedOrReturn<Any?> { c ->
                BlockUserViewModel.trackScreenEvent(RenamedContinuation(c), model, action)
            }
            is BlockUserAction.ToggleBlock -> if (!model.authManager.isUserLoggedIn()) {
                BlockUserViewModel.showBlockButton(model)
            } else {
                // A failure in the repository call or the switch to IO becomes an Error state, and
                // a status change is published only after the call returns. For example,
                // ToggleBlock("u1", true) that succeeds sets BlockStatusChanged("u1", true).
                model.mutableState.value = try {
                    withContext(model.dispatchers.io()) {
                        if (action.block) model.repository.blockUser(action.userId) else model.repository.unblockUser(action.userId)
                    }
                    ProfilePrivacyState.BlockStatusChanged(action.userId, action.block)
                } catch (e: Exception) {
                    ProfilePrivacyState.Error(e.message)
                }
            }
        }
    }
}
