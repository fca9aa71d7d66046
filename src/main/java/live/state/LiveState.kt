/*
 * The stages of the viewer's stream as one sealed type: Preloaded, Starting, Live and Host.
 * Preloaded needs every value at construction, and Host needs only the stream id. Live defaults
 * everything except the id and the entity, so it can be built from those two alone, with the other
 * fields null, false or empty until a copy sets them. UserProfileState is the small part of the
 * signed-in user that Live holds.
 */
package live.state

import app.livestream.model3.LiveStreamType
import app.gift.model.CreatorTutorialsConfigEntity
import app.livespot.LiveSpotEntryPointState
import app.livestream8.LiveAssetsEntity
import app.livestream8.LiveStreamEntity
import app.livestream8.PreGoLiveDataEntity
import app.livetitle.TitleTopicInfoState
import app.livestream8.LiveStreamMetadata
import app.livestream8.LiveStreamParticipant
import app.livestream8.LiveStreamRequestDeclinedEntity

/** Where the viewer's live stream stands. */
sealed class LiveState {
    /** The stream's data is loaded before it is opened. */
    data class Preloaded(
        val livestreamId: String,
        val streamType: LiveStreamType,
        val likes: Long,
        val views: Long,
        val viewerCount: Long,
        val channelName: String,
        val streamerId: String,
        val members: List<LiveStreamParticipant>,
        val liveStreamMetadata: LiveStreamMetadata,
        val commentInfoText: List<String>,
        val playLens: Boolean,
        val isPrivate: Boolean,
    ) : LiveState()

    /**
     * A stage with no data; as an object it is one shared instance, so every check for it compares
     * against that same instance.
     */
    object Starting : LiveState()

    /** The stream is on: its entity, and what the screen shows of the user and the stream's configs. */
    data class Live(
        val liveStreamId: String,
        val liveStreamEntity: LiveStreamEntity,
        val userProfileSTateMeta: UserProfileState? = null,
        val selfUserId: String? = null,
        val isBroadcasting: Boolean = false,
        val titleTopicInfoState: TitleTopicInfoState? = null,
        val creatorAppUpdateNudgeEntity: PreGoLiveDataEntity.CreatorAppUpdateNudgeEntity? = null,
        val creatorTutorialsConfig: CreatorTutorialsConfigEntity? = null,
        val livestreamConfigs: PreGoLiveDataEntity.LivestreamConfigs? = null,
        val isMuted: Boolean = false,
        val chatTopic: String = "",
        val isToShowPlatformTool: Boolean = false,
        val splashConfig: PreGoLiveDataEntity.SplashConfig? = null,
        val liveAssets: LiveAssetsEntity? = null,
        val liveSpotEntryPointState: LiveSpotEntryPointState? = null,
    ) : LiveState()

    /** The user hosts the stream; [requestDeclinedMember] is shown as declined for a while. */
    data class Host(val liveStreamId: String, val requestDeclinedMember: LiveStreamRequestDeclinedEntity? = null) : LiveState()
}

/** The signed-in user as the live screen shows them. */
data class UserProfileState(val userId: String, val verified: Boolean)
