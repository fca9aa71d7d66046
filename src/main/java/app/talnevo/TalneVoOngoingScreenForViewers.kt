@file:JvmName("TalneVoOngoingScreenForViewersKt")

package app.talnevo

import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.e_2
import app.livestream.viewmodel.LiveStreamAction
import compose.runtime.z3_2
import kotlinx.coroutines.delay
import ui.talnevo.TalneVoState
import ui.talnevo.TalneVoViewModel

/** How long the tooltip that points at a goal shows. */
const val TALNEVO_TOOLTIP_MS = 3000L

/**
 * The live goal overlay over a stream, for its viewers: the goal's background, progress and gift
 * ([TalneVoContent]), shown while the creator has a goal set. Recomposed through [TalneVoContentWrapper].
 */
fun TalneVoOngoingScreenForViewers(
    changed: Int,
    changed1: Int,
    composer: i1.j_2,
    modifier: e_2,
    viewModel: ev0.a_2<TalneVoViewModel>,
    onClick: ev0.l_2<LiveStreamAction, kotlin.Unit>,
) {
    composer.t(-1_717_371_219)
    val state = viewModel.invoke().uiState
    if (readTalneVoState(state).config != null) {
        TalneVoContent(state, viewModel, 0).invoke(composer, 0)
    }
    composer.Z().d = TalneVoContentWrapper(changed, changed1, modifier, viewModel, onClick)
}

fun readTalneVoState(state: z3_2<TalneVoState>): TalneVoState = state.value

/** Points at an ongoing goal until it was seen: it hides after [TALNEVO_TOOLTIP_MS] and calls [onDismiss]. */
fun TalneVoForViewersTooltip(
    isGoalOngoing: Function0<Boolean>,
    isTooltipHidden: Function0<Boolean>,
    onDismiss: Function0<Unit>,
    composer: i1.j_2,
    changed: Int,
) {
    if (isGoalOngoing() && !isTooltipHidden()) {
        LaunchedEffect(Unit) {
            delay(TALNEVO_TOOLTIP_MS)
            onDismiss()
        }
    }
}

/** The goal's progress text, read when shown. */
class GoalsValueReader(private val state: z3_2<TalneVoState>) : ev0.a_2<String> {
    override fun invoke(): String = readTalneVoState(state).progressText
}

/** Whether a goal is set and not yet reached. */
class GoalsStateSelector(private val state: z3_2<TalneVoState>) : ev0.a_2<Boolean> {
    override fun invoke(): Boolean = readTalneVoState(state).isGoalOngoing
}

/** Whether the goal's tooltip may no longer show. */
class GoalsEnabledNegated(private val state: z3_2<TalneVoState>) : ev0.a_2<Boolean> {
    override fun invoke(): Boolean = !readTalneVoState(state).tooltipEnabled
}

/** Closes the goal's tooltip. */
class GoalsViewDismisser(private val viewModel: ev0.a_2<TalneVoViewModel>) : ev0.a_2<Unit> {
    override fun invoke() = viewModel.invoke().dismissTooltip()
}
