/*
 * Uses the same channel pattern for search. onUserSelected queues a SetResult holding the picked
 * collaborator, and onClose queues Idle. From onCreate on, the activity collects these effects
 * through CollaboratorSearchEffects.
 */
package moj.feature.collaboration.ui

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModel
import androidx.lifecycle.lifecycleScope
import app.collaboration.SetResultBase
import collaboration.preview.CollaboratorSearchEffects
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

/** Holds the search's outcome until the screen takes it. */
class CollaboratorSearchViewModel : ViewModel() {
    /**
     * Unlimited capacity, so a pick made before the collector starts is still delivered.
     */
    private val effects = Channel<SetResultBase>(Channel.UNLIMITED)

    fun sideEffects(): Flow<SetResultBase> = effects.receiveAsFlow()

    fun onUserSelected(user: SetResultBase.Collaborator) {
        // Each pick is its own effect, so two picks queue two results in order.
        effects.trySend(SetResultBase.SetResult(user))
    }

    fun onClose() {
        // Idle is queued like a pick, behind any pick already waiting.
        effects.trySend(SetResultBase.Idle)
    }
}

/** Picks a collaborator and hands the pick back to the screen that opened it. */
class CollaboratorSearchActivity : ComponentActivity() {
    val viewModel: CollaboratorSearchViewModel by lazy { ViewModelProvider(this)[CollaboratorSearchViewModel::class.java] }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycleScope.launch { CollaboratorSearchEffects(this@CollaboratorSearchActivity).observeSideEffects() }
    }
}
