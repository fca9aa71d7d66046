/*
 * Reopens saved drafts: ComposeDraftOpenLoader returns an in-memory draft or request if there is
 * one, else parses the saved row's JSON with the shared Gson and passes the result to
 * ModelDetailsLoader. ModelDetailsLoader rejects a draft whose media file is gone and builds the
 * open model. launchVideoEditor goes the other way and sends a draft to the editor as JSON.
 */
package app.creation.drafts

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import app.analytics2.AnalyticsEventsUtil
import app.compose.draft.ComposeDraftOpenModel
import app.compose.draft.PostDraft
import app.media.model.AudioCategoriesModel
import app.ralratia.CameraNavigator
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializer
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializer
import javax.inject.Provider
import scheduler.SchedulerProvider
import sharechat.library.cvo.AudioEntity
import sharechat.library.cvo.ComposeEntity
import java.io.File

/** What opening a draft needs: dispatchers, analytics, the camera and the drafts' JSON form. */
class ComposeDraftUtility(
    val schedulerProvider: SchedulerProvider,
    val analyticsEventsUtil: AnalyticsEventsUtil,
    val cameraNavigatorLazy: Provider<CameraNavigator>,
) {
    val gson: Gson = DRAFT_GSON

    /**
     * DRAFT_GSON's Uri adapters are hierarchy adapters, so Uri subclasses are handled too; a Uri
     * is written with toString and read back with Uri.parse.
     */
    companion object {
        /** Drafts are kept as JSON; a media Uri is written as its string. */
        @JvmField
        val DRAFT_GSON: Gson = GsonBuilder()
            .registerTypeHierarchyAdapter(Uri::class.java, JsonSerializer<Uri> { uri, _, _ -> JsonPrimitive(uri.toString()) })
            .registerTypeHierarchyAdapter(Uri::class.java, JsonDeserializer { json, _, _ -> Uri.parse(json.asString) })
            .create()

        /**
         * The editor is opened by a class name string, so renaming or moving that activity breaks
         * the launch with no compile error.
         */
        const val EDITOR_ACTIVITY = "in.calvirio.camera.editor.main.VideoEditorContainerActivity"
        const val EXTRA_MEDIA_PATH = "mediaPath"
        const val EXTRA_DRAFT_ID = "draftId"
        const val EXTRA_DRAFT = "composeDraft"

        /** Opens the video editor on the draft's media. */
        fun launchVideoEditor(draftUtility: ComposeDraftUtility, context: Context, mediaPath: String, composeDraft: PostDraft, draftId: Long) {
            val intent = Intent().setClassName(context, EDITOR_ACTIVITY)
                .putExtra(EXTRA_MEDIA_PATH, mediaPath)
                .putExtra(EXTRA_DRAFT_ID, draftId)
                .putExtra(EXTRA_DRAFT, draftUtility.gson.toJson(composeDraft))
            // Starting an activity from a context that is not an activity needs
            // FLAG_ACTIVITY_NEW_TASK, or the platform throws.
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }
}

/** Makes a draft ready to open; null when its media is gone. */
class ModelDetailsLoader(
    private val draft: PostDraft,
    private val draftUtility: ComposeDraftUtility,
    private val context: Context,
    private val entityId: Long,
) {
    fun invoke(): ComposeDraftOpenModel? {
        val mediaUri = draft.mediaUri ?: return null
        // A Uri with no path, or a path whose file no longer exists, yields null.
        if (mediaUri.path?.let { File(it).exists() } != true) return null
        // startCamera holds only for a draft that is not from the video editor and has camera
        // details; an audio id, when present, becomes a one-entity audio model.
        return ComposeDraftOpenModel(
            draftId = entityId,
            composeDraft = draft,
            mediaUri = mediaUri,
            duration = draft.videoDuration,
            startCamera = !draft.isFromVideoEditor && draft.cameraDraftVideoDetails != null,
            duetPath = draft.duetPath,
            audioCategoriesModel = draft.audioId?.let { AudioCategoriesModel(AudioEntity(it)) },
        )
    }
}

/** The draft to open: the one already loaded, else [openRequest], else the saved row [draftEntity]. */
class ComposeDraftOpenLoader(
    private val context: Context,
    private val draft: ComposeDraftOpenModel?,
    private val draftUtility: ComposeDraftUtility,
    private val openRequest: ComposeDraftOpenModel?,
    private val draftEntity: ComposeEntity?,
) {
    fun invoke(): ComposeDraftOpenModel? {
        (draft ?: openRequest)?.let { return it }
        val entity = draftEntity ?: return null
        // Malformed JSON, or a null composeDraft string, gives null instead of an exception.
        val saved = runCatching { draftUtility.gson.fromJson(entity.composeDraft, PostDraft::class.java) }.getOrNull() ?: return null
        return ModelDetailsLoader(saved, draftUtility, context, entity.id).invoke()
    }
}
