package app.galtano.repository

import app.onboarding.model.ProfileViewersData
import app.onboarding.model.ProfileViewersStatus
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import scheduler.SchedulerProvider

/** The backend's profile views: who viewed the user's profile, and whether the user keeps that history. */
interface ProfileViewersService {
    suspend fun viewers(offset: String?): ProfileViewersData?

    suspend fun setHistoryOff(historyOff: Boolean): ProfileViewersStatus?
}

/** The creator hub's data; here, the profile views. */
class GaltaNoRepository(private val service: ProfileViewersService, val schedulerProvider: SchedulerProvider) {
    suspend fun changeProfileViewersStatus(noList: Boolean): ProfileViewersStatus? = service.setHistoryOff(noList)

    suspend fun getProfileViewers(offset: String?): ProfileViewersData? = service.viewers(offset)
}

/** Fetches the page of viewers at [offset] (the first page for null). */
class ProfileViewersDataCoroutine(
    private val repository: GaltaNoRepository,
    private val offset: String?,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> ProfileViewersData? {
    override suspend fun invoke(scope: CoroutineScope): ProfileViewersData? = repository.getProfileViewers(offset)
}
