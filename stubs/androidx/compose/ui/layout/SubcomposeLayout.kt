// Stand-in: Compose UI's SubcomposeLayout (Compose's renderer is not rebuilt). Called as a plain
// function, it measures once against the composing context's screen width; each slot's content
// runs and the text it shows is measured with Android's Paint; placements are kept, nothing is drawn.
package androidx.compose.ui.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Constraints
import compose.runtime.ComposerImpl

class Placeable(val width: Int, val height: Int) {
    var x = 0
        private set
    var placed = false
        private set

    /**
     * y is dropped and only x is kept, whereas Compose places by both coordinates.
     */
    fun place(x: Int, y: Int) {
        this.x = x
        placed = true
    }

    class PlacementScope
}

fun interface Measurable {
    fun measure(constraints: Constraints): Placeable
}

class MeasureResult(val width: Int, val height: Int)

class SubcomposeMeasureScope {
    val slots = LinkedHashMap<Any?, List<Measurable>>()

    fun subcompose(slotId: Any?, content: () -> Unit): List<Measurable> {
        val emitted = mutableListOf<Measurable>()
        val outer = current.get()
        current.set(emitted)
        try {
            content()
        } finally {
            current.set(outer)
        }
        slots[slotId] = emitted
        return emitted
    }

    fun layout(width: Int, height: Int, placementBlock: Placeable.PlacementScope.() -> Unit): MeasureResult {
        Placeable.PlacementScope().placementBlock()
        return MeasureResult(width, height)
    }

    companion object {
        /** What the content running in a slot emits into; null outside a slot. */
        val current = ThreadLocal<MutableList<Measurable>?>()

        /** The last layout measured, for its host to read. */
        var last: SubcomposeMeasureScope? = null
    }
}

/**
 * The modifier is ignored here, whereas Compose applies it to the layout's node.
 */
fun SubcomposeLayout(modifier: Modifier = Modifier, measurePolicy: SubcomposeMeasureScope.(Constraints) -> MeasureResult) {
    val width = ComposerImpl.active()?.context?.resources?.displayMetrics?.widthPixels ?: Constraints.Infinity
    val scope = SubcomposeMeasureScope()
    scope.measurePolicy(Constraints(maxWidth = width))
    SubcomposeMeasureScope.last = scope
}
