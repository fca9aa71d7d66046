// Stand-in: the live backend's viewers and live spot plans, which can't be had. It keeps who joined
// each stream and the live spot offer it was given, and answers from them.
package backend

import app.livestream8.LiveSpotTopPlansEntity
import app.livestream8.LiveViewerEntity
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class InMemoryLiveViewersService @Inject constructor() {
    private val viewers = HashMap<String, MutableStateFlow<List<LiveViewerEntity>>>()

    /** The live spot offer; none until one is set. */
    val topPlans = MutableStateFlow<LiveSpotTopPlansEntity?>(null)

    @Synchronized
    fun viewers(liveStreamId: String): StateFlow<List<LiveViewerEntity>> = viewers.getOrPut(liveStreamId) { MutableStateFlow(emptyList()) }

    fun join(liveStreamId: String, viewer: LiveViewerEntity) {
        (viewers(liveStreamId) as MutableStateFlow).update { list -> list.filter { it.userId != viewer.userId } + viewer }
    }
}
