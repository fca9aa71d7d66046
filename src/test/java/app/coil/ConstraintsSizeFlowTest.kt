/*
 * Tests ConstraintsSizeFlow, which turns the Compose constraints passed by layout into coil sizes
 * for the image loader. A constraint of zero gives no size, and an unbounded side becomes
 * Dimension.Undefined. The test feeds a MutableStateFlow and collects the first two sizes.
 */
package app.coil

import androidx.compose.ui.unit.Constraints
import app.coil.sizing.ConstraintsSizeFlow
import coil.size.Dimension
import coil.size.Size
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.yield
import org.junit.Assert.assertEquals
import org.junit.Test

/** Example of the size flow: constraints as layout passes them, sizes as the image loader gets them. */
class ConstraintsSizeFlowTest {
    @Test
    fun zeroConstraintsAreSkippedAndUnboundedSidesAreUndefined() = runBlocking {
        // The starting 0×0 constraint is skipped, so it emits nothing.
        val constraints = MutableStateFlow(Constraints(maxWidth = 0, maxHeight = 0))
        val sizes = async { ConstraintsSizeFlow(constraints).take(2).toList() }
        // A StateFlow keeps only its latest value, so yielding after each update lets the
        // collector see it before it is replaced.
        yield()
        constraints.value = Constraints(maxWidth = 300)
        yield()
        // A height of 0 is skipped again. Only the 300-wide unbounded constraint and the 200×100
        // one give sizes, and take(2) then ends the collection.
        constraints.value = Constraints(maxWidth = 300, maxHeight = 0)
        yield()
        constraints.value = Constraints(maxWidth = 200, maxHeight = 100)
        assertEquals(
            listOf(Size(Dimension.Pixels(300), Dimension.Undefined), Size(Dimension.Pixels(200), Dimension.Pixels(100))),
            sizes.await(),
        )
    }
}
