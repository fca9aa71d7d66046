/*
 * Collects the view model's side effects for a collaborator preview screen and turns CTA toast
 * effects into screen actions. The back arrow closes the activity. Accept and decline show the
 * toast message, if one is present, and then close. Any other CTA is ignored. observeSideEffects
 * suspends for as long as the flow keeps emitting.
 */
package collaboration.preview

import collaborationmodel.CollaborationCta
import app.collaboration.CollaborationPreviewCtaEffect
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import moj.feature.collaboration.ui.CollaboratorPreviewActivity
import util.showToast

class CollaboratorPreviewEffects(
    private val activity: CollaboratorPreviewActivity
) {
    suspend fun observeSideEffects() {
        activity.viewModel.sideEffects().onEach {
            handleEffect(it)
        }.collect()
    }

    private fun handleEffect(value: CollaborationPreviewCtaEffect) {
        when (value) {
            is CollaborationPreviewCtaEffect.ShowToastEffect -> {
                when (value.cta) {
                    CollaborationCta.BACK_ARROW -> {
                        activity.finish()
                    }

                    CollaborationCta.ACCEPT, CollaborationCta.DECLINE -> {
                        // A null message skips the toast, but the activity still finishes.
                        value.toastMessage?.let { message ->
                            activity.showToast(message, 1)
                        }

                        activity.finish()
                    }

                    else -> {
                        // do nothing
                    }
                }
            }
        }
    }
}
