/*
 * Turns the view model's side effects into the search activity's result. Idle closes the activity
 * without setting a result. SetResult copies the chosen user's fields into an Intent, sets
 * RESULT_OK and closes the screen.
 */
package collaboration.preview

import android.app.Activity
import android.content.Intent
import app.collaboration.SetResultBase
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import moj.feature.collaboration.ui.CollaboratorSearchActivity

class CollaboratorSearchEffects(
    private val activity: CollaboratorSearchActivity
) {
    suspend fun observeSideEffects() {
        activity.viewModel.sideEffects().onEach {
            handleEffect(it)
        }.collect()
    }

    private fun handleEffect(value: SetResultBase) {
        when (value) {
            is SetResultBase.Idle -> activity.finish()

            is SetResultBase.SetResult -> {
                val user = value.user
                // The string keys are what the caller reads back from the result Intent.
                val resultIntent = Intent()
                resultIntent.putExtra("userId", user.userId)
                resultIntent.putExtra("handleName", user.handleName)
                resultIntent.putExtra("userName", user.userName)
                // The user's thumbUrl is stored under the key "profileThumbUrl".
                resultIntent.putExtra("profileThumbUrl", user.thumbUrl)
                resultIntent.putExtra("language", user.language)
                // setResult is called before finish so the result is in place when the activity
                // closes.
                activity.setResult(Activity.RESULT_OK, resultIntent)
                activity.finish()
            }

        }
    }
}
