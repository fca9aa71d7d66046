package app.livestream.ui7

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import layout.LayoutMeasurer
import layout.LayoutSemantics

/**
 * Semantics block that attaches the captured measurer to the receiver.
 */
class SemanticsApplyLambda(private val arrangement: LayoutMeasurer) : Function1<SemanticsPropertyReceiver, Unit> {
    /**
     * Attaches the measurer captured at construction, so every call attaches the same instance.
     */
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        LayoutSemantics.attachMeasurer(receiver, arrangement)
    }
}
