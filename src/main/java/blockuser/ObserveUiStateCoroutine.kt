/*
 * Collects the block sheet's view-model state for as long as the coroutine runs, and reacts to two
 * kinds of state. invoke passes the scope and continuation to that stored suspend body.
 */
package blockuser

import app.profile.privacy.ProfilePrivacyState
import kotlinx.coroutines.CoroutineScope
import moj.feature.privacy.ui.blockuser.BlockUserBottomSheetFragment
import navigation2.NavigationUtils
import kotlin.coroutines.Continuation

/**
 * Follows the block sheet's state: once the block status has changed, the sheet closes; a block
 * that needs a signed-in user asks for sign-in over the sheet.
 */
class ObserveUiStateCoroutine(
    private val fragment: BlockUserBottomSheetFragment,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {

    /**
     * Every emitted state is checked against both kinds. dismissAllowingStateLoss lets a status
     * change that arrives after the fragment's state was saved still close the sheet, where a
     * plain dismiss would throw.
     */
    private val body: suspend CoroutineScope.() -> Unit = {
        fragment.viewModel.uiState.collect { state ->
            if (state is ProfilePrivacyState.BlockStatusChanged) fragment.dismissAllowingStateLoss()
            if (state is ProfilePrivacyState.RequiredLogin) {
                // The login screen goes through the sheet's own child fragment manager, so it
                // belongs to the sheet and is removed when the sheet is dismissed.
                NavigationUtils().launchNewLoginScreen(fragment.childFragmentManager, state.loginNavigationData, false)
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? =
        (body as Function2<CoroutineScope, Continuation<Unit>, Any?>).invoke(scope, completion)
}
