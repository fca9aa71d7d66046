/*
 * Fetches the next page of viewers on the IO dispatcher using the saved cursor, then appends that
 * page to the list and advances the cursor.
 */
package profileviews.loadstate

import app.galtano.repository.ProfileViewersDataCoroutine
import kotlinx.coroutines.withContext
import moj.feature.creatorhub.profileViews.viewmodel.ProfileViewsListVM

suspend fun loadMore(vm: ProfileViewsListVM) {
    // Set before the request; cleared afterwards even if the request throws.
    vm.isLoadingMore = true
    try {
        val result = withContext(
            vm.galtaNoRepository.value.schedulerProvider.io(),
            ProfileViewersDataCoroutine(vm.galtaNoRepository.value, vm.cursor, null)
        )
        val list = result?.recentVisitData
        val page = list?.entries
        // An empty or missing page keeps both the cursor and the list, so the next call repeats
        // the same request.
        if (page != null && page.isNotEmpty()) {
            vm.cursor = result?.recentVisitData?.offset
            val merged = vm.scope.value.toMutableList()
            merged.addAll(page)
            vm.job.value = merged
        }
    } finally {
        vm.isLoadingMore = false
    }
}
