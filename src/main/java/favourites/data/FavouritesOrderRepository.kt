/*
 * Wraps the favourites service's list calls in coroutines that switch to the provider's IO
 * dispatcher. Callers can call them from the main thread and resume there with the result.
 */
package favourites.data

import dispatchers.DispatcherProvider
import favourites.FavouriteList
import favourites.FavouritesService
import javax.inject.Inject
import kotlinx.coroutines.withContext

/** The user's saved lists' details, read and changed on the backend off the main thread. */
class FavouritesOrderRepository @Inject constructor(
    private val service: FavouritesService,
    private val dispatchers: DispatcherProvider,
) {
    suspend fun getList(listId: String): FavouriteList? = withContext(dispatchers.io()) { service.list(listId) }

    suspend fun updateList(list: FavouriteList): Boolean = withContext(dispatchers.io()) { service.update(list) }

    suspend fun deleteList(listId: String) = withContext(dispatchers.io()) { service.delete(listId) }
}
