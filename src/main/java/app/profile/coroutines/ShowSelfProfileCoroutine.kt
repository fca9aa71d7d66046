package app.profile.coroutines

import `in`.calvirio.sharechat.home.profilemoj.ProfileFragmentMoj

private suspend fun ProfileFragmentMoj.showSelfProfileCoroutine() {
    // Suspends for as long as the policy flow keeps emitting.
    policyConsentViewModel.policyFlow.collect(ShowSelfProfileCollector(this))
}
