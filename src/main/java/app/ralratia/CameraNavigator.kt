/*
 * Opens the camera activity and the composer, and records each request in read-only properties
 * that can be read back afterwards. Every camera opening ends in startCamera, which counts the
 * request, serialises its parameters with Gson into one string extra and starts the activity. Duet
 * and audio editor calls only record their arguments. The initialised flag and the audio model
 * decoding stand apart from the launches.
 */
package app.ralratia

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.fragment.app.FragmentManager
import app.camera.params.AlibabaDuetParam
import app.camera.params.CameraNavigateParam
import app.media.model.AudioCategoriesModel
import com.google.gson.Gson
import `in`.calvirio.camera.snap.SnapCameraActivity
import `in`.calvirio.sharechat.creation.ComposeActivity
import sharechat.library.cvo.SnapLens
import javax.inject.Inject

/**
 * Opens the creation screens: the camera screen (its lenses and ideas; the capture device is not here)
 * and the composer. The duet camera and the audio editor are not part of the app: their requests are
 * kept ([lastDuet], [lastAudioEditorRequest]) and open nothing.
 */
class CameraNavigator @Inject constructor() {
    /**
     * One Gson instance serves both directions: encoding camera parameters and decoding the
     * returned audio model.
     */
    private val gson = Gson()

    var lastDuet: AlibabaDuetParam? = null
        private set
    var lastDuetSource: String? = null
        private set

    /**
     * Each call replaces the previous param and source; nothing is started.
     */
    fun openDuet(context: Context, param: AlibabaDuetParam, source: String?) {
        lastDuet = param
        lastDuetSource = source
    }

    fun launchDuet(context: Context, param: AlibabaDuetParam, source: String?) = openDuet(context, param, source)

    /** The lens the camera was last asked to open with, and how often it was asked. */
    var lastLens: SnapLens? = null
        private set
    /**
     * Counts every startCamera call, including those reached through the lens and param openings.
     */
    var cameraRequests = 0
        private set

    fun openCamera(context: Context, lens: SnapLens?) {
        // A lens opening builds a CameraNavigateParam holding only the lens, so lastNavigateParam
        // is not updated by it.
        lastLens = lens
        startCamera(context, CameraNavigateParam(snapLens = lens))
    }

    /** The media the camera was last asked to open with. */
    var lastNavigateParam: CameraNavigateParam? = null
        private set

    fun openCamera(context: Context, param: CameraNavigateParam) {
        // A param opening leaves lastLens untouched, even when the param carries a lens.
        lastNavigateParam = param
        startCamera(context, param)
    }

    /**
     * This and the other forwarding names below just delegate, so every name records the same
     * state.
     */
    fun navigateToCamera(context: Context, param: CameraNavigateParam) = openCamera(context, param)

    /** Opens the camera screen with [param] (its lens, audio, tag or draft). */
    fun startCamera(context: Context, param: CameraNavigateParam) {
        // The count rises before the start, so a start that throws is still counted.
        cameraRequests++
        val intent = Intent(context, SnapCameraActivity::class.java).putExtra(SnapCameraActivity.EXTRA_PARAM, gson.toJson(param))
        // A non-activity context has no task to start into, so NEW_TASK is needed; without it
        // startActivity throws AndroidRuntimeException.
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    /** Opens the composer with its compose data (JSON); [isStory] composes a story. */
    fun openCompose(composeData: String, context: Context, isStory: Boolean, fromCamera: Boolean) =
        ComposeActivity.start(context, composeData, isStory)

    /** A duet draft resumed in the duet camera, with the ratio it was recorded at (JSON). */
    var lastDuetRatio: String? = null
        private set

    fun navigateToDuetCamera(context: Context, param: AlibabaDuetParam, ratioObjStr: String?) {
        // The ratio is stored first; the duet is then recorded with source drafts, replacing
        // lastDuet and lastDuetSource.
        lastDuetRatio = ratioObjStr
        openDuet(context, param, "drafts")
    }

    /** The audio editor's last request: the audio (JSON), where to trim it to (ms), and where it came from. */
    var lastAudioEditorRequest: List<Any?>? = null
        private set

    fun openAudioEditor(fragmentManager: FragmentManager, audioCategory: String, trimLength: Int, source: String, referrer: String?) {
        // Kept in call order, so index 0 is the category JSON, 1 the trim length as an Int, 2 the
        // source and 3 the referrer.
        lastAudioEditorRequest = listOf(audioCategory, trimLength, source, referrer)
    }

    /** The audio an audio picker returned (its [EXTRA_AUDIO_CATEGORY], JSON); null when none. */
    fun getAudioModel(data: Intent?): AudioCategoriesModel? =
        data?.getStringExtra(EXTRA_AUDIO_CATEGORY)?.let { gson.fromJson(it, AudioCategoriesModel::class.java) }

    /**
     * The same decoding with a non-null intent; a missing extra still yields null, while malformed
     * JSON makes Gson throw JsonSyntaxException.
     */
    fun audioCategoryFromIntent(data: Intent): AudioCategoriesModel? = getAudioModel(data)

    /** The capture camera needs a camera on the device. */
    fun isSnapCameraAvailable(context: Context): Boolean =
        context.packageManager.hasSystemFeature(android.content.pm.PackageManager.FEATURE_CAMERA_ANY)

    /** Whether the camera can be opened here (a story viewer plays on by itself only then). */
    fun canOpenCamera(context: Context): Boolean = isSnapCameraAvailable(context)

    /** Whether the camera was made ready (its modules loaded) before a screen may offer it. */
    var isInitialized = false
        private set

    fun initialize() {
        // Only this sets the flag and nothing clears it; prepare and preloadCamera reach it too.
        isInitialized = true
    }

    fun prepare() = initialize()

    fun preloadCamera() = initialize()

    companion object {
        // The extra key under which a returned intent carries the audio as JSON, read by
        // getAudioModel.
        const val EXTRA_AUDIO_CATEGORY = "audio_category"
    }
}
