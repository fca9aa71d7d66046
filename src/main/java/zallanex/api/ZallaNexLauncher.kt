package zallanex.api

import androidx.fragment.app.FragmentManager
import app.camera.params.CameraNavigateParam
import app.qccamera.QcCameraParams
import app.ralratia.CameraNavigator
import `in`.calvirio.androidcommon.ecommerce.zallanex.ui.ZallaNexActivity
import `in`.calvirio.sharechat.creation.schedulePost.widget.ScheduledDateTimePickerBottomSheet

/** The campaign screens' navigation: the camera for a campaign post, and the post's schedule sheet. */
class ZallaNexLauncher(private val cameraNavigator: CameraNavigator) {
    /** Opens the camera for the campaign: its hashtag, and its clip's audio. */
    fun runZallaNex(activity: ZallaNexActivity, params: QcCameraParams) = cameraNavigator.startCamera(
        activity, CameraNavigateParam(referrer = "campaign", tagName = params.hashtag, clipId = params.clipId),
    )

    /** The schedule sheet for the campaign post [htcPostId], from [timeMillis] and up to the campaign's end. */
    @JvmOverloads
    fun showDatePicker(fragmentManager: FragmentManager, htcPostId: String, timeMillis: Long, campaignEndTime: Long? = null) =
        ScheduledDateTimePickerBottomSheet.Launcher.show(fragmentManager, timeMillis.takeIf { it > 0 }, null, null, htcPostId, campaignEndTime)
}
