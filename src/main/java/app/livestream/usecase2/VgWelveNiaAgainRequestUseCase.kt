/*
 * Invoked like a function. It passes the livestream id and pkId straight to InMemoryBattleService
 * and returns its flow of battle-again requests unchanged.
 */
package app.livestream.usecase2

import app.livestream8.BattleAgainRequestEvent
import backend.InMemoryBattleService
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

/** The battle-again requests that reach a stream's battle [Parameters.pkId]. */
class VgWelveNiaAgainRequestUseCase @Inject constructor(private val service: InMemoryBattleService) {
    data class Parameters(val livestreamId: String, val pkId: Long)

    operator fun invoke(parameters: Parameters): Flow<BattleAgainRequestEvent> =
        service.battleAgainRequests(parameters.livestreamId, parameters.pkId)
}
