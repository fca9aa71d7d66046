/*
 * Opens a saved draft by loading it on the default scheduler and then sending the user to one of
 * three places: the video editor, the duet camera or the regular camera. After navigating, it
 * sends a "drafts" session event and optionally finishes the host screen. Some paths stop early
 * without the event or finishing: when there is no input, when the loader returns null, or when an
 * editor draft has no media path.
 */
package app.creation.drafts

import android.app.Activity
import android.content.Context
import android.net.Uri
import android.widget.Toast
import app.camera.params.AlibabaDuetParam
import app.camera.params.CameraNavigateParam
import app.compose.draft.ComposeDraftOpenModel
import app.util3.showToast
import `in`.calvirio.sharechat.R
import kotlinx.coroutines.withContext
import sharechat.library.cvo.ComposeEntity
import java.io.File

class OpenDraftCoroutine(
    private val initialDraft: ComposeDraftOpenModel?,
    private val entity: ComposeEntity?,
    private val draftUtility: ComposeDraftUtility,
    private val appContext: Context,
    private val screenName: String,
    private val finishOnOpen: Boolean,
) {
    suspend fun invoke() {
        // With neither a draft model nor an entity there is nothing to load.
        if (initialDraft == null && entity == null) return
        // A null loader result ends the call with no navigation, no analytics and no finish.
        val loaded = withContext(draftUtility.schedulerProvider.default()) {
            ComposeDraftOpenLoader(
                context = appContext,
                draft = initialDraft,
                draftUtility = draftUtility,
                openRequest = null,
                draftEntity = entity,
            ).invoke()
        } ?: return
        val composeDraft = loaded.composeDraft
        // Video-editor drafts always reopen the editor, passing an empty media path when the uri
        // has none.
        if (composeDraft.isFromVideoEditor) {
            ComposeDraftUtility.launchVideoEditor(
                draftUtility = draftUtility,
                context = appContext,
                mediaPath = loaded.mediaUri.path ?: "",
                composeDraft = composeDraft,
                draftId = loaded.draftId,
            )
            draftUtility.analyticsEventsUtil.sendSessionEvent(
                referrer = "drafts",
                source = screenName,
            )
            // When finishOnOpen is true, appContext must be an Activity, or this cast throws.
            if (finishOnOpen) {
                (appContext as Activity).finish()
            }
            return
        }
        if (!loaded.startCamera) {
            // Here a missing media path means nothing is launched, no event is sent and nothing
            // finishes, unlike the editor branch above.
            loaded.mediaUri.path?.let { mediaPath ->
                ComposeDraftUtility.launchVideoEditor(
                    draftUtility = draftUtility,
                    context = appContext,
                    mediaPath = mediaPath,
                    composeDraft = composeDraft,
                    draftId = loaded.draftId,
                )
                draftUtility.analyticsEventsUtil.sendSessionEvent(
                    referrer = "drafts",
                    source = screenName,
                )
                if (finishOnOpen) {
                    (appContext as Activity).finish()
                }
            }
            return
        }
        val duetPath = loaded.duetPath
        // A non-empty duet path selects the duet camera. When the draft has no stitched video
        // path, the draft media uri is built from an empty string.
        if (!duetPath.isNullOrEmpty()) {
            draftUtility.cameraNavigatorLazy.get().navigateToDuetCamera(
                context = appContext,
                param = AlibabaDuetParam(
                    alibabaPath = duetPath,
                    userId = composeDraft.authorIdOfDuet,
                    userName = composeDraft.authorNameOfDuet,
                    handleName = composeDraft.authorHandleOfDuet,
                    postId = composeDraft.postIdOfDuet,
                    audioId = composeDraft.audioId,
                    downloadVideoUrl = composeDraft.downloadVideoUrlOfDuet,
                    draftId = loaded.draftId,
                    draftMediaUri = Uri.fromFile(File(composeDraft.stitchedVideoPathOfDuet ?: "")),
                    draftVideoTime = loaded.duration,
                    draftText = composeDraft.text,
                    tagToAdd = composeDraft.tagToAdd,
                    oldPrePostId = composeDraft.prePostId,
                ),
                ratioObjStr = composeDraft.cameraDraftVideoDetails,
            )
        } else {
            val cameraConfig = draftUtility.cameraNavigatorLazy.get()
            // The regular camera opens only if snap camera is available. Otherwise a toast is
            // shown, but the event and finish below still run.
            if (cameraConfig.isSnapCameraAvailable(appContext)) {
                draftUtility.cameraNavigatorLazy.get().navigateToCamera(
                    context = appContext,
                    param = CameraNavigateParam(
                        referrerString = "drafts",
                        draftId = loaded.draftId,
                        audioCategory = loaded.audioCategoriesModel,
                        prePostId = composeDraft.prePostId,
                        path = loaded.mediaUri,
                        draftVideoTime = loaded.duration,
                        ratioObjStr = composeDraft.cameraDraftVideoDetails,
                    ),
                )
            } else {
                // The toast is shown from the scheduler's main context.
                withContext(draftUtility.schedulerProvider.main()) {
                    val message = appContext.getString(R.string.snap_camera_not_supported)
                    showToast(appContext, message, Toast.LENGTH_SHORT)
                }
            }
        }
        // The duet, camera and unsupported-camera cases all end here with the same session event
        // and optional finish.
        draftUtility.analyticsEventsUtil.sendSessionEvent(
            referrer = "drafts",
            source = screenName,
        )
        if (finishOnOpen) {
            (appContext as Activity).finish()
        }
    }
}
