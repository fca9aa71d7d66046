// Stand-in: ConstraintLayout-Compose's measurer and its design-info semantics under renamed names
// (Compose is not served here); the design elements it composes are only counted.
package layout

import androidx.compose.runtime.Composer
import androidx.compose.ui.semantics.SemanticsPropertyReceiver

open class LayoutMeasurer {
    var designElementsComposed: Int = 0
        private set

    open fun composeDesignElements(composer: Composer, changed: Int) {
        designElementsComposed++
    }
}

object LayoutSemantics {
    @JvmStatic
    fun attachMeasurer(receiver: SemanticsPropertyReceiver, measurer: LayoutMeasurer) {
        receiver.properties["DesignInfoProvider"] = measurer
    }
}
