/*
 * Builds the share sheet's option icons for one post and switches the post's privacy. Every icon
 * comes from icon, so all options share one look. Most builders return null when an option does
 * not apply. Ownership is decided by comparing the post with a user id: callers pass it in, except
 * resolvePlaylistOption, which reads the signed-in user through currentMe. setPrivate acts on
 * currentUser, which must be set first. UpdateFavouritesCoroutine uses the same icon builder and
 * favourites service to pick between removing and saving.
 */
package share.options

import app.feed2.FeedPostItem
import app.post.repository.VideoFeedRepository
import app.share.actions.ActionIcon
import app.share.actions.ActionIconBase
import app.util2.ErrorMessage
import dispatchers.DispatcherProvider
import favourites.FavouritesService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import moj.core.auth.AuthManager
import moj.core.ui.R
import moj.feature.share.R as ShareR
import sharechat.library.cvo.ListType

/** The options of the post share sheet: the post [Entity] shared and the lookups the options rest on. */
class PostShareOptionUseCase(
    private val entity: Entity,
    val postRepository: VideoFeedRepository,
    val authManager: AuthManager,
    val dispatchers: DispatcherProvider,
    val favourites: FavouritesService,
    private val postSettings: repository.PostRepository,
) {
    /** The post shared; duets may be offered only where [isDuetAllowed]. */
    data class Entity(val entityId: String, val isDuetAllowed: Boolean)

    /** The shared post, once fetched. */
    var currentUser: FeedPostItem? = null

    /**
     * Returns the entity given at construction, unchanged.
     */
    fun getEntity(): Entity = entity

    /**
     * The title is a string resource and the tint is always the on-surface colour. isEnhanced only
     * picks the background drawable: the enhanced one when true, the plain one when false.
     */
    fun icon(type: ActionIcon.ActionType, title: Int, image: Int, isEnhanced: Boolean) = ActionIcon(
        title = ErrorMessage.ResourceUiText(title),
        type = type,
        image = image,
        backgroundType = if (isEnhanced) ShareR.drawable.bg_share_option_enhanced else ShareR.drawable.bg_share_options,
        imageTint = R.color.onSurfacePrimaryDark,
    )

    /** The author may put their own post in a playlist. */
    fun buildPlaylistOption(post: FeedPostItem, me: String, isEnhanced: Boolean): ActionIconBase? =
        if (post.isPostOwnedBy(me)) icon(ActionIcon.ActionType.ADD_TO_PLAYLIST, R.string.moj_add_to_playlist, R.drawable.moj_ic_playlist, isEnhanced) else null

    /** Saving to favourites, offered before the favourites are looked up. */
    fun resolveFavouriteOption(isEnhanced: Boolean): ActionIconBase =
        icon(ActionIcon.ActionType.ADD_TO_FAVOURITES, R.string.moj_add_to_favourites, R.drawable.moj_ic_favourite, isEnhanced)

    /** The author and the accepted collaborator see the post's insights. */
    fun resolveInsightsOption(post: FeedPostItem, me: String, isCollaboratorPost: Boolean, isEnhanced: Boolean): ActionIconBase? =
        if (post.isPostOwnedBy(me) || isCollaboratorPost) icon(ActionIcon.ActionType.POST_INSIGHTS, R.string.insights, R.drawable.ic_analytics, isEnhanced) else null

    /** Taking another's post out of the viewer's playlist, when it is in it. */
    fun resolvePlaylistOption(post: FeedPostItem, isEnhanced: Boolean): ActionIconBase? {
        // A post with no id can't be looked up in the playlist, so no option is built.
        val postId = post.postId ?: return null
        // The author gets the add option from buildPlaylistOption instead. Anyone else gets this
        // option only when the playlist list holds the post. PLAYLIST's value is a fixed string,
        // so the !! never throws.
        if (post.isPostOwnedBy(currentMe()) || !favourites.contains(ListType.PLAYLIST.value!!, postId)) return null
        return icon(ActionIcon.ActionType.REMOVE_FROM_PLAYLIST, R.string.moj_remove_from_playlist, R.drawable.moj_ic_playlist, isEnhanced)
    }

    /** Reporting another's post. */
    fun buildUserOption(me: String, post: FeedPostItem, isEnhanced: Boolean): ActionIconBase? =
        if (post.isPostOwnedBy(me)) null else icon(ActionIcon.ActionType.REPORT, R.string.moj_report, R.drawable.moj_ic_report, isEnhanced)

    /** Makes the shared post private (or public again) when the author flips its switch. */
    fun setPrivate(scope: CoroutineScope, isPrivate: Boolean): Job? {
        // Until currentUser is set, nothing is launched and the caller gets null instead of a job.
        val post = currentUser ?: return null
        return scope.launch {
            // The local flag changes only when toggleVideoPrivacy returns true, and only when the
            // item carries an inner post. The call passes share_bottom_sheet as the source.
            if (postSettings.toggleVideoPrivacy(post, isPrivate, "share_bottom_sheet", app.model.Referrer())) post.post?.privateVideo = isPrivate
        }
    }

    /**
     * Null when no user is signed in.
     */
    private fun currentMe() = authManager.getUserOrNull()?.userId
}

/** Looks up whether the post is among the favourites: the option to remove it if so, else to save it. */
class UpdateFavouritesCoroutine(
    private val useCase: PostShareOptionUseCase,
    private val postId: String,
    private val isEnhanced: Boolean,
) {
    /**
     * Asks the COLLECTION list, not the playlist, so a post kept only in a playlist still gets the
     * save option.
     */
    operator fun invoke(scope: CoroutineScope): ActionIconBase? =
        if (useCase.favourites.contains(ListType.COLLECTION.value!!, postId)) {
            useCase.icon(ActionIcon.ActionType.REMOVE_FAVOURITES, R.string.moj_remove_favourites, R.drawable.moj_ic_favourite, isEnhanced)
        } else {
            // This is the same save icon the sheet shows before the lookup, so nothing changes
            // when the post isn't saved.
            useCase.resolveFavouriteOption(isEnhanced)
        }
}

/** What the share sheet shows of a post. */
class InterstitialMediationConfig {
    /** The options of the sheet's first row ([regular]) and of its grid ([enhanced]). */
    data class Result(val regular: List<ActionIconBase>, val enhanced: List<ActionIconBase>)
}

/** Collects the options in [scope], handing each result to [onResult]; a failed lookup (no signed-in user) ends it. */
fun PostShareOptionsCollector.launchIn(scope: CoroutineScope, onResult: (InterstitialMediationConfig.Result) -> Unit): Job =
    scope.launch { runCatching { collect(FlowCollector { onResult(it) }) } }
