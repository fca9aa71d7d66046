package app.profile.coroutines

import `in`.calvirio.sharechat.home.profilemoj.ProfileFragmentMoj

private suspend fun ProfileFragmentMoj.showSelfProfileCoroutine() {
    // Suspends for as long as the policy flow keeps emitting.
    policyConsentViewModel.policyFlow.collect(ShowSelfProfileCollector(this))
}

/** The own profile's policy: the consent strip and blocked header follow the policy flow while the view lives. */
class ShowSelfProfileCoroutine(
    private val fragment: ProfileFragmentMoj,
    completion: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = fragment.showSelfProfileCoroutine()
}
