package app.livestream.ui7

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import layout.LayoutMeasurer
import layout.LayoutSemantics

/**
 * Semantics block that attaches the captured measurer to the receiver.
 */
class SemanticsApplyLambdaCopy(private val arrangement: LayoutMeasurer) : Function1<SemanticsPropertyReceiver, Unit> {
    /**
     * Attaches the constructor's measurer, so repeated invocations always attach that same
     * instance.
     */
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        LayoutSemantics.attachMeasurer(receiver, arrangement)
    }
}
