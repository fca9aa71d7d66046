package blockuser

import app.profile.privacy.ProfilePrivacyState
import kotlinx.coroutines.CoroutineScope
import moj.feature.privacy.ui.blockuser.BlockUserBottomSheetFragment
import kotlin.coroutines.Continuation

/** Follows the block sheet's state: once the block status has changed, the sheet closes. */
class ObserveUiStateCoroutine(
    private val fragment: BlockUserBottomSheetFragment,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {

    private val body: suspend CoroutineScope.() -> Unit = {
        fragment.viewModel.uiState.collect { state ->
            if (state is ProfilePrivacyState.BlockStatusChanged) fragment.dismissAllowingStateLoss()
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? =
        (body as Function2<CoroutineScope, Continuation<Unit>, Any?>).invoke(scope, completion)
}
