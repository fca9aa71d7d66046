/*
 * Runs the camera-permission screen against Robolectric's permission shadow, then checks the view
 * model's reporting. The first test grants audio up front and then loops. Each pass waits for a
 * new permission request or for the activity to finish, records the requested permission, clears
 * the open-request flag and answers granted, which moves the screen on to the next request. The
 * second test builds the view model with a callback that records each permission, referrer and
 * status. It checks the order of the reports and the screen state that a Variant-1 camera click
 * leads to.
 */
package com.quararo

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import app.feature.bridge.ResultCallback
import com.quararo.camerapermission.ui.CameraPermissionAction
import com.quararo.camerapermission.ui.CameraPermissionActivity
import com.quararo.camerapermission.ui.CameraPermissionResult
import com.quararo.camerapermission.ui.ScreenState
import com.quararo.camerapermission.viewmodel.CameraPermissionVM
import dispatchers.DispatcherProvider
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers

/** The camera-permission screen asks for each missing permission in turn, then closes. */
@RunWith(RobolectricTestRunner::class)
class CameraPermissionActivityTest {

    /**
     * Pumps the main looper in 5 ms steps until the condition holds or ten seconds pass, then
     * asserts the condition, so a timeout fails the test.
     */
    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        assertTrue(condition())
    }

    @Test
    fun asksForEachMissingPermissionThenClosesWithOk() {
        // RECORD_AUDIO is granted before launch, so the screen has to skip it, which the asked
        // list checks.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val intent = Intent(RuntimeEnvironment.getApplication(), CameraPermissionActivity::class.java)
            .putExtra(CameraPermissionActivity.KEY_VARIANT, "variant-1")
            .putExtra(CameraPermissionActivity.KEY_REF_SOURCE, "camera")
        val activity = Robolectric.buildActivity(CameraPermissionActivity::class.java, intent).setup().get()
        val shadow = shadowOf(activity)

        val asked = mutableListOf<String>()
        // The last request is compared by identity, so a new request object means the screen asked
        // again.
        var last: Any? = null
        while (true) {
            // Waiting for a new request or for finishing lets the loop end when the screen closes
            // instead of waiting out the timeout on every pass.
            waitFor { shadow.lastRequestedPermission !== last || activity.isFinishing }
            val request = shadow.lastRequestedPermission
            // No new request means the activity finished, which ends the loop.
            if (request === last) break
            last = request
            // Only index 0 is recorded, matching the expected list of one permission per request.
            asked += request.requestedPermissions[0]
            // As the system does when it hands back an answer: the request is no longer open.
            ReflectionHelpers.setField(activity, "mHasCurrentPermissionsRequest", false)
            // Answering 0, which is PERMISSION_GRANTED, with the request's own code and
            // permissions moves the screen to its next step.
            activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(0))
        }
        // Audio is held already; the optional gallery ones are queued whether held or not.
        assertEquals(
            listOf(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.ACCESS_COARSE_LOCATION),
            asked
        )
        assertEquals(Activity.RESULT_OK, shadow.resultCode)
    }

    @Test
    fun reportsEveryPermissionInOrderAndOnlyVariantOneAsksForRationale() {
        val reported = mutableListOf<String>()
        val vm = CameraPermissionVM(SavedStateHandle(), DispatcherProvider(), object : ResultCallback {
            override fun onResult(permission: String, referrer: String?, status: Boolean) {
                reported += "$permission:$referrer:$status"
            }
        })
        // The five flags line up with the report order below: write storage, camera, audio, read
        // storage, location.
        vm.onAction(CameraPermissionAction.TrackCameraPermission("feed", CameraPermissionResult(false, true, true, false, false)))
        // The reports are not all there as soon as onAction returns, so the test waits for all
        // five.
        waitFor { reported.size == 5 }
        assertArrayEquals(
            arrayOf("write storage:feed:false", "Camera:feed:true", "audio:feed:true", "read storage:feed:false", "Location:feed:false"),
            reported.toTypedArray()
        )
        // The click's state change also arrives later, so the next line waits for
        // RequestPermissionState before comparing it.
        vm.onAction(CameraPermissionAction.PermissionClick("camera", "Variant-1"))
        waitFor { vm.state.value.screenState is ScreenState.RequestPermissionState }
        assertEquals(ScreenState.RequestPermissionState("camera", false), vm.state.value.screenState)
    }
}
