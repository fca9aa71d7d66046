// Stand-in: the live backend's viewers, live spot plans and goals, which can't be had. It keeps who
// joined each stream, the live spot offer and each stream's goal it was given, and answers from them;
// it hands on the comments (gifts among them) published to a stream, as its realtime channel would.
package backend

import app.livestream8.CommentEntity
import app.livestream8.LiveSpotTopPlansEntity
import app.livestream8.LiveViewerEntity
import app.livestream8.TalneVoConfigEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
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

    private val goals = HashMap<String, MutableStateFlow<TalneVoConfigEntity?>>()

    /** The stream's goal as last set (by its creator); none until one is. */
    @Synchronized
    fun goal(liveStreamId: String): MutableStateFlow<TalneVoConfigEntity?> = goals.getOrPut(liveStreamId) { MutableStateFlow(null) }

    fun join(liveStreamId: String, viewer: LiveViewerEntity) {
        (viewers(liveStreamId) as MutableStateFlow).update { list -> list.filter { it.userId != viewer.userId } + viewer }
    }

    private val comments = MutableSharedFlow<Pair<String, CommentEntity>>(extraBufferCapacity = 16)

    fun comments(liveStreamId: String): Flow<CommentEntity> = comments.filter { it.first == liveStreamId }.map { it.second }

    /** What the realtime channel delivers: a comment (or gift) sent to [liveStreamId]. */
    fun publish(liveStreamId: String, comment: CommentEntity) {
        comments.tryEmit(liveStreamId to comment)
    }
}
