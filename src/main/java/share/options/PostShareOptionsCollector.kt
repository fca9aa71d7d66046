/*
 * Builds the share sheet's action icons for one post and emits them to a flow collector twice. It
 * fetches the entity and post through the use case, then checks ownership, collaboration, duet,
 * mute and block state to decide which options to add. Options go into two lists, regular and
 * enhanced. The variant decides whether favourite and download land in regular or enhanced, while
 * every other option is always added to enhanced. The first emission happens right after assembly;
 * the second runs after the favourite option is refreshed on the IO dispatcher and swapped in.
 */
package share.options

import app.share.actions.ActionIcon
import app.share.actions.ActionIconBase
import app.share.actions.ActionToggle
import kotlinx.coroutines.flow.FlowCollector
import app.util2.ErrorMessage
import app.share.prefs.ShareOptionPrefs
import kotlinx.coroutines.withContext
import sharechat.library.cvo.util.isTextShareEnabled
import videosharing.VideoSharingRevampVariant
import app.feed2.FeedPostItem
import kotlin.collections.firstOrNull
import moj.core.ui.R
import moj.feature.share.R as ShareR

/**
 * Collects post share options for a given entity and variant.
 */
class PostShareOptionsCollector(
    private val mode: VideoSharingRevampVariant,
    private val useCase: PostShareOptionUseCase,
) {
    /**
     * Emits exactly two Results in order. If the post id is null or blank, or the refresh returns
     * null, the second Result matches the first.
     */
    suspend fun collect(collector: FlowCollector<InterstitialMediationConfig.Result>) {
        val regular = mutableListOf<ActionIconBase>()
        val enhanced = mutableListOf<ActionIconBase>()
        // Only these two split variants count as enhanced. With SPLIT_ALL_NO_LANDING, favourite
        // and download go to enhanced, and download gets the enhanced background and SMALL size.
        val isEnhanced = when (mode) {
            VideoSharingRevampVariant.SPLIT_ALL_CHANGE_LANDING,
            VideoSharingRevampVariant.SPLIT_ALL_NO_LANDING,
            -> true
            else -> false
        }

        val entity = useCase.getEntity()
        // The fetched post is stored on the use case before any of the build or resolve calls
        // below run.
        val post = useCase.postRepository.fetch(entity.entityId).also { item ->
            useCase.currentUser = item
        }
        val me = useCase.authManager.getUser().userId
        val firstCollaborator = post.post?.collaboratorsList?.firstOrNull()
        // True only when the collaboration is accepted and the current user is the first listed
        // collaborator. A missing list gives a null id, so this stays false.
        val isCollaboratorPost = post.isCollaborationAccepted() && firstCollaborator?.collaboratorId == me

        // Each use case builder can leave its option out by returning null. Non-null results are
        // appended, so the order of these calls sets the order of the icons.
        useCase.buildPlaylistOption(post, me, isEnhanced)?.let { enhanced.add(it) }

        val favourite = useCase.resolveFavouriteOption(isEnhanced)
        // The favourite option is always added, so the second emission normally finds it and
        // replaces it in place.
        if (isEnhanced) enhanced.add(favourite) else regular.add(favourite)

        // Download is offered when text share is turned off for the post, or to its owner
        if (post.post?.isTextShareEnabled() == false || post.isPostOwnedBy(me)) {
            // A regular entry uses BIG size with a background looked up for that size; an enhanced
            // entry uses SMALL with the enhanced background.
            val downloadIcon = ActionIcon(
                title = ErrorMessage.ResourceUiText(R.string.moj_download),
                type = ActionIcon.ActionType.DOWNLOAD,
                image = R.drawable.moj_ic_download_bottom,
                backgroundType = when {
                    isEnhanced -> ShareR.drawable.bg_share_option_enhanced
                    else -> ShareOptionPrefs.backgroundFor(ActionIcon.ActionIconSize.BIG)
                },
                imageTint = R.color.onSurfacePrimaryDark,
                size = when {
                    isEnhanced -> ActionIcon.ActionIconSize.SMALL
                    else -> ActionIcon.ActionIconSize.BIG
                },
            )
            if (isEnhanced) {
                enhanced.add(downloadIcon)
            } else {
                regular.add(downloadIcon)
            }
        }

        useCase.resolveInsightsOption(post, me, isCollaboratorPost, isEnhanced)?.let {
            enhanced.add(it)
        }

        // The playlist lookup runs on the IO dispatcher, and collect suspends until it returns
        // before any later option is added.
        withContext(useCase.dispatchers.io()) {
            useCase.resolvePlaylistOption(post, isEnhanced)
        }?.let { enhanced.add(it) }

        // All three conditions must hold. A null mute flag counts as not muted, but a null duet
        // flag blocks the option.
        if (post.post?.isDuetEnabled() == true && useCase.getEntity().isDuetAllowed && post.post?.isMuted() != true) {
            val duetIcon = ActionIcon(
                title = ErrorMessage.ResourceUiText(R.string.moj_duet),
                type = ActionIcon.ActionType.DUET,
                image = R.drawable.moj_ic_duet,
                backgroundType = if (isEnhanced) {
                    ShareR.drawable.bg_share_option_enhanced
                } else {
                    ShareR.drawable.bg_share_options
                },
                imageTint = R.color.onSurfacePrimaryDark,
            )
            enhanced.add(duetIcon)
        }

        useCase.buildUserOption(me, post, isEnhanced)?.let { enhanced.add(it) }

        // Shown only to non-owners, and gated by the entity's isDuetAllowed flag. The label reads
        // "dislike" in enhanced mode and "not interested" otherwise.
        if (!post.isPostOwnedBy(me) && useCase.getEntity().isDuetAllowed) {
            val dislikeIcon = ActionIcon(
                title = ErrorMessage.ResourceUiText(
                    if (isEnhanced) R.string.moj_dislike else R.string.moj_not_interested,
                ),
                type = ActionIcon.ActionType.NOT_INTERESTED,
                image = R.drawable.moj_ic_dislike,
                backgroundType = if (isEnhanced) {
                    ShareR.drawable.bg_share_option_enhanced
                } else {
                    ShareR.drawable.bg_share_options
                },
                imageTint = R.color.onSurfacePrimaryDark,
            )
            enhanced.add(dislikeIcon)
        }

        if (!post.isPostOwnedBy(me)) {
            ShareOptionPrefs.copyLinkOption(isEnhanced)?.let { enhanced.add(it) }
        }

        // Requires a non-owner viewer and a block status on the post's user that reports it is
        // blocked by the current user.
        if (!post.isPostOwnedBy(me) && post.user?.blockStatus?.isBlockedByMe() == true) {
            ShareOptionPrefs.blockedOption(R.color.moj_red, isEnhanced)?.let { enhanced.add(it) }
        }

        if (post.isPostOwnedBy(me)) {
            // The list holds the single private video toggle. It is unchecked when the post or its
            // privacy flag is null.
            val privacyToggles = buildList {
                add(
                    ActionToggle(
                        title = ErrorMessage.ResourceUiText(ShareR.string.toggle_private_video),
                        toggleId = ActionToggle.ToggleKind.PRIVATE_VIDEO,
                        imageRes = R.drawable.ic_privacy,
                        isChecked = post.post?.isPrivate() ?: false,
                    ),
                )
            }
            if (privacyToggles.isNotEmpty()) {
                ShareOptionPrefs.toggleOption(privacyToggles, isEnhanced)?.let { enhanced.add(it) }
            }
        }

        // The post's user, when it is the current user, gets "remove collaborator", and the first
        // listed collaborator gets "remove as collaborator". Both are added if the two ids match.
        if (isCollaborationAccepted(post)) {
            post.user?.takeIf { it.userId == me }?.let {
                val removeCollaborator = ActionIcon(
                    title = ErrorMessage.ResourceUiText(R.string.btn_remove_collaborator),
                    type = ActionIcon.ActionType.REMOVE_COLLABORATOR,
                    image = R.drawable.ic_collaborator,
                    backgroundType = if (isEnhanced) {
                        ShareR.drawable.bg_share_option_enhanced
                    } else {
                        ShareR.drawable.bg_share_options
                    },
                    imageTint = R.color.onSurfacePrimaryDark,
                )
                enhanced.add(removeCollaborator)
            }
            val collaboratorId = post.post?.collaboratorsList?.firstOrNull()?.collaboratorId
            if (collaboratorId == me) {
                val removeAsCollaborator = ActionIcon(
                    title = ErrorMessage.ResourceUiText(R.string.btn_remove_as_collaborator),
                    type = ActionIcon.ActionType.REMOVE_AS_COLLABORATOR,
                    image = R.drawable.ic_collaborator,
                    backgroundType = if (isEnhanced) {
                        ShareR.drawable.bg_share_option_enhanced
                    } else {
                        ShareR.drawable.bg_share_options
                    },
                    imageTint = R.color.onSurfacePrimaryDark,
                )
                enhanced.add(removeAsCollaborator)
            }
        }

        // toList snapshots both lists, so the edits made before the second emission do not change
        // what this Result holds.
        collector.emit(
            InterstitialMediationConfig.Result(
                regular = regular.toList(),
                enhanced = enhanced.toList(),
            ),
        )

        // The refresh runs on the IO dispatcher only for a non-blank post id. Otherwise
        // favouriteOption stays null and nothing is replaced.
        val favouriteOption = post.post?.postId?.takeIf { it.isNotBlank() }?.let { postId ->
            withContext(useCase.dispatchers.io()) {
                UpdateFavouritesCoroutine(useCase, postId, isEnhanced).invoke(this)
            }
        }

        // Looks in regular first, then in enhanced, and only inserts at the front of regular when
        // neither list has a favourite. For example, in enhanced mode with a playlist option at
        // index 0, the favourite at enhanced index 1 is replaced.
        if (favouriteOption != null) {
            val regularIndex = regular.indexOfFirst { it.isFavouriteAction() }
            if (regularIndex == -1) {
                val enhancedIndex = enhanced.indexOfFirst { it.isFavouriteAction() }
                if (enhancedIndex != -1) {
                    enhanced[enhancedIndex] = favouriteOption
                } else {
                    regular.add(0, favouriteOption)
                }
            } else {
                regular[regularIndex] = favouriteOption
            }
        }

        collector.emit(
            InterstitialMediationConfig.Result(
                regular = regular.toList(),
                enhanced = enhanced.toList(),
            ),
        )
    }

    private fun isCollaborationAccepted(post: FeedPostItem) = post.isCollaborationAccepted()

    /**
     * Matches both the add and remove favourite types, so the icon is found whichever state it was
     * built in.
     */
    private fun ActionIconBase.isFavouriteAction(): Boolean =
        this is ActionIcon &&
            (type == ActionIcon.ActionType.ADD_TO_FAVOURITES || type == ActionIcon.ActionType.REMOVE_FAVOURITES)
}
