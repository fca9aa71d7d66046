/*
 * Runs the post sign-up screen from its intent against the app's in-memory user service, whose
 * taken handles and saved profiles the tests set and read. waitFor polls a condition and idles the
 * main looper between checks, because the view model's work can finish off the test thread. One
 * test goes from a name to a prefilled free handle, a picked picture and a saved profile. The
 * other refuses a taken handle, then ends the creation flow with a picked image.
 */
package moj.feature.login.postsignup

import android.app.Activity
import android.content.Intent
import android.os.Looper
import backend.InMemoryUserService
import component.AppComponent
import `in`.calvirio.sharechat.FullApplication
import `in`.calvirio.sharechat.creation.gallery.GalleryActivity
import login2.ProfileIntent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Post sign-up, started by its intent (sign-in, which routes to it, is not here). */
@RunWith(RobolectricTestRunner::class)
class PostSignUpTest {
    private val app = RuntimeEnvironment.getApplication() as FullApplication
    private val service = (app.componentManager.generatedComponent() as AppComponent).userServiceProvider.get() as InMemoryUserService

    @Before
    fun prefillAgain() {
        // A prefill turns shouldPrefillName off, as the first test checks, so it is set back on
        // before each test.
        shouldPrefillName = true
    }

    /**
     * Checks the condition, then idles and sleeps 20 ms until it holds. The assert fails once ten
     * seconds have passed.
     */
    private fun waitFor(what: String, check: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!check()) {
            assertTrue("timed out waiting for $what", System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    private fun open(creationFlow: Boolean = false): Pair<PostSignUpActivity, PostSignUpVM> {
        val intent = Intent(app, PostSignUpActivity::class.java).putExtra("IS_FROM_CREATION_FLOW", creationFlow)
        val activity = Robolectric.buildActivity(PostSignUpActivity::class.java, intent).setup().get()
        // The view model is read through the activity's generated delegate field and cast to
        // PostSignUpVM.
        return activity to activity.`viewModel$delegate`.value as PostSignUpVM
    }

    private fun picked(url: String) = Intent().putExtra("PICK_IMAGE_URL_EXTRA", url).putExtra("PICK_IMAGE_TYPE_EXTRA", "IMAGE_PICK_PROFILE")

    @Test
    fun aNameGetsAFreeHandlePrefilledAPictureAndTheProfileIsSaved() {
        // Because asharao is taken, the handle prefilled for Asha Rao must be another one:
        // asha_rao.
        service.takenHandles += "asharao"
        val (activity, vm) = open()
        vm.onAction(ProfileIntent.NameChanged("Asha Rao"))
        waitFor("the prefilled handle") { vm.state.value.handleAvailable == true }
        assertEquals("asha_rao", vm.state.value.handle)
        assertFalse(shouldPrefillName)

        vm.onAction(ProfileIntent.PickImage())
        waitFor("the permission request") { shadowOf(activity).lastRequestedPermission != null }
        // Picking asks for a permission with request code 213. Granting it with result 0,
        // PERMISSION_GRANTED, starts the gallery for a result with request code 1001.
        assertEquals(213, shadowOf(activity).lastRequestedPermission.requestCode)
        activity.onRequestPermissionsResult(213, arrayOf("android.permission.READ_MEDIA_IMAGES"), intArrayOf(0))
        val picker = shadowOf(activity).nextStartedActivityForResult
        assertEquals(GalleryActivity::class.java.name, picker.intent.component!!.className)
        assertEquals(1001, picker.requestCode)
        // The gallery is built from the picker's intent, and its result code and intent are handed
        // back to the screen by hand.
        val gallery = Robolectric.buildActivity(GalleryActivity::class.java, picker.intent).setup().get()
        gallery.onMediaPicked(listOf("/sdcard/DCIM/me.jpg"), false)
        waitFor("the gallery's answer") { gallery.isFinishing }
        shadowOf(activity).receiveResult(picker.intent, shadowOf(gallery).resultCode, shadowOf(gallery).resultIntent)
        waitFor("the picture") { vm.state.value.imageUrl == "/sdcard/DCIM/me.jpg" }

        vm.onAction(ProfileIntent.Submit())
        waitFor("the saved profile") { activity.isFinishing }
        // Exactly one profile is saved, carrying the name, the prefilled handle and the picked
        // picture.
        assertEquals(user.ProfileUpdate("Asha Rao", "asha_rao", "/sdcard/DCIM/me.jpg"), service.profiles.single())
    }

    @Test
    fun aTakenHandleIsNotSavedAndTheCreationFlowEndsWithThePicture() {
        service.takenHandles += "ravi"
        val (_, vm) = open()
        // ravi is taken, so the check marks the handle unavailable, and the submit ends in an
        // error with no profile saved.
        vm.onAction(ProfileIntent.CheckHandleAvailability("ravi"))
        waitFor("the check") { vm.state.value.handleAvailable == false }
        vm.onAction(ProfileIntent.Submit())
        waitFor("the refusal") { vm.state.value.error != null }
        assertTrue(service.profiles.isEmpty())

        val creation = open(creationFlow = true).first
        // In the creation flow, a picked image returned under request code 1001 finishes the
        // screen and hands its URL back in the result.
        creation.onActivityResult(1001, Activity.RESULT_OK, picked("file:///c.jpg"))
        assertTrue(creation.isFinishing)
        assertEquals("file:///c.jpg", creation.imageUrl)
        assertEquals(Activity.RESULT_OK, shadowOf(creation).resultCode)
        assertEquals("file:///c.jpg", shadowOf(creation).resultIntent.getStringExtra("PICK_IMAGE_URL_EXTRA"))
    }
}
