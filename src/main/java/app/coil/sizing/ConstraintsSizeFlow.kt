/*
 * Turns a stream of Compose layout constraints into Coil image sizes. Each collect subscribes
 * afresh to the upstream state flow and wraps the caller's collector in MapNotNullCollector. That
 * collector converts each constraint and drops zero-sized ones, so the flow emits only usable
 * sizes. Because a state flow never completes, collecting suspends until it is cancelled.
 */
package app.coil.sizing

import androidx.compose.ui.unit.Constraints
import coil.size.Dimension
import coil.size.Size
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow

class ConstraintsSizeFlow(constraints: MutableStateFlow<Constraints>) : Flow<Size> {
    val upstream: Flow<Constraints> = constraints

    override suspend fun collect(collector: FlowCollector<Size>) {
        upstream.collect(MapNotNullCollector(collector))
    }

    class MapNotNullCollector(
        val collector: FlowCollector<Size>
    ) : FlowCollector<Constraints> {

        override suspend fun emit(value: Constraints) {
            // Constraints with a zero max width or height map to no size and are not emitted.
            val size = if (value.maxWidth == 0 || value.maxHeight == 0) {
                null
            } else {
                // An unbounded axis becomes Undefined so Coil picks that side itself; for example,
                // maxWidth 300 with an unbounded height gives Size(Pixels(300), Undefined).
                Size(
                    width = if (value.hasBoundedWidth) Dimension.Pixels(value.maxWidth) else Dimension.Undefined,
                    height = if (value.hasBoundedHeight) Dimension.Pixels(value.maxHeight) else Dimension.Undefined,
                )
            }
            if (size != null) {
                collector.emit(size)
            }
        }
    }
}
