/*
 * Pairs a view model that queues toast effects with the activity that consumes them. onCtaClicked
 * puts an effect on an unlimited channel. Once the activity is created, it collects sideEffects
 * through CollaboratorPreviewEffects in its lifecycle scope.
 */
package moj.feature.collaboration.ui

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModel
import androidx.lifecycle.lifecycleScope
import app.collaboration.CollaborationPreviewCtaEffect
import collaboration.preview.CollaboratorPreviewEffects
import collaborationmodel.CollaborationCta
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

/** Holds the preview's effects until the screen takes them. */
class CollaboratorPreviewViewModel : ViewModel() {
    /**
     * With unlimited capacity, trySend never drops an effect, and effects sent before collection
     * starts wait in the channel.
     */
    private val effects = Channel<CollaborationPreviewCtaEffect>(Channel.UNLIMITED)

    /**
     * receiveAsFlow hands each effect to only one collector, and only once.
     */
    fun sideEffects(): Flow<CollaborationPreviewCtaEffect> = effects.receiveAsFlow()

    fun onCtaClicked(cta: CollaborationCta, toastMessage: String?) {
        effects.trySend(CollaborationPreviewCtaEffect.ShowToastEffect(cta, toastMessage))
    }
}

/** A collaboration request's preview; its effects close it. */
class CollaboratorPreviewActivity : ComponentActivity() {
    /**
     * Lazy, so the provider is asked only on first read; the same instance then survives
     * configuration changes.
     */
    val viewModel: CollaboratorPreviewViewModel by lazy { ViewModelProvider(this)[CollaboratorPreviewViewModel::class.java] }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycleScope.launch { CollaboratorPreviewEffects(this@CollaboratorPreviewActivity).observeSideEffects() }
    }
}
