/*
 * Robolectric tests drive edit profile as the profile screen opens it: sign in, let
 * NavigationUtils start the activity, build that intent by hand, and wait for the presenter to
 * load the user before the form is touched. Saves are checked on the in-memory user service, whose
 * profiles list records each update and whose users map holds each user's stored handle. waitFor
 * polls the main looper for asynchronous results with a 10-second limit. The gallery and
 * permission flows use Robolectric's records of activities started for a result and of permission
 * requests, and handleRules checks the handle validator directly.
 */
package `in`.calvirio.sharechat.settings.accounts

import android.os.Looper
import app.model.SourceReferrer
import backend.InMemoryUserService
import component.AppComponent
import `in`.calvirio.sharechat.FullApplication
import `in`.calvirio.sharechat.R
import `in`.calvirio.sharechat.creation.gallery.GalleryActivity
import `in`.calvirio.sharechat.home.profilemoj.socialmedia.SocialMediaLinkFragment
import moj.feature.login.SignInSteps
import navigation2.NavigationUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import user.ProfileUpdate
import validation.UserNameValidator

/** Edit profile, opened as the profile's edit button opens it (NavigationUtils.openEditProfile). */
@RunWith(RobolectricTestRunner::class)
class MojEditProfileActivityTest {
    /**
     * The fields are set for each test instance, so each test reads the service of its own
     * application; the cast fails if the component provides another user service.
     */
    private val app = RuntimeEnvironment.getApplication() as FullApplication
    private val component = app.componentManager.generatedComponent() as AppComponent
    private val service = component.userServiceProvider.get() as InMemoryUserService

    /**
     * Polls the check, draining the main looper with a 20 ms sleep between passes; on timeout the
     * assertion message names what was awaited, so a stuck wait shows which step failed.
     */
    private fun waitFor(what: String, check: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!check()) {
            assertTrue("timed out waiting for $what", System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun theEditedNameAndBioAreSavedAndTheUserIsUpdated() {
        SignInSteps.withNumber("9000000001") // u1
        // An update is appended before the screen opens, and the form loads the name it holds.
        service.profiles += ProfileUpdate("Asha", "asha_rao", null, "hi")
        NavigationUtils.openEditProfile(app, SourceReferrer("selfProfile"))
        val intent = shadowOf(app).nextStartedActivity
        val activity = Robolectric.buildActivity(MojEditProfileActivity::class.java, intent).setup().get()
        waitFor("the profile") { activity.presenter.userEntity != null }
        assertEquals("Asha", activity.binding.rowUsername.etValue.text.toString())

        activity.binding.rowUsername.etValue.setText("Asha Rao")
        activity.binding.rowBio.etValue.setText("Dancer")
        activity.binding.confirmEdit.performClick()
        waitFor("the save") { activity.isFinishing }
        // The whole last update is compared, so any field the save writes differently fails; the
        // untouched handle is sent as it was.
        assertEquals(ProfileUpdate("Asha Rao", "asha_rao", null, "Dancer", "UNKNOWN", null), service.profiles.last())
        // The presenter's user takes the new name and bio too.
        assertEquals("Asha Rao", activity.presenter.userEntity!!.userName)
        assertEquals("Dancer", activity.presenter.userEntity!!.status)
    }

    @Test
    fun aPicturePickedInTheGalleryComesBackAndIsSaved() {
        SignInSteps.withNumber("9000000001") // u1
        service.profiles += ProfileUpdate("Asha", "asha_rao", null, "hi")
        // The optional permissions are granted first, so the photo click goes straight to the
        // gallery with no request.
        shadowOf(app).grantPermissions(*permissions.PermissionUtils.getOptionalPermissions().toTypedArray())
        NavigationUtils.openEditProfile(app, SourceReferrer("selfProfile"))
        val activity = Robolectric.buildActivity(MojEditProfileActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        waitFor("the profile") { activity.presenter.userEntity != null }
        activity.binding.ivProfilePhotoMoj.performClick()
        val picker = shadowOf(activity).nextStartedActivityForResult
        val gallery = Robolectric.buildActivity(GalleryActivity::class.java, picker.intent).setup().get()
        // One path is picked with false as the second argument, which answers the edit screen and
        // finishes the gallery.
        gallery.onMediaPicked(listOf("/sdcard/DCIM/me.jpg"), false)
        waitFor("the gallery's answer") { gallery.isFinishing }
        // The gallery's result is handed back as if it had returned; the path becomes the imageUrl
        // of the saved update.
        shadowOf(activity).receiveResult(picker.intent, shadowOf(gallery).resultCode, shadowOf(gallery).resultIntent)

        activity.binding.confirmEdit.performClick()
        waitFor("the save") { activity.isFinishing }
        assertEquals("/sdcard/DCIM/me.jpg", service.profiles.last().imageUrl)
    }

    /**
     * Unlike the two tests above, no update is appended first, so the form shows what the service
     * holds for the user.
     */
    private fun open(): MojEditProfileActivity {
        NavigationUtils.openEditProfile(app, SourceReferrer("selfProfile"))
        val activity = Robolectric.buildActivity(MojEditProfileActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        waitFor("the profile") { activity.presenter.userEntity != null }
        return activity
    }

    @Test
    fun linksThatFailToLoadAreNotShownAsNoneSoNoSaveOverwritesThem() {
        SignInSteps.withNumber("9000000001") // u1
        val activity = open()
        // The service goes offline only after the form has loaded, so the failure falls on the
        // links row's load, which is reported by a toast.
        service.offline = true
        activity.binding.rowExternalLinks.etValue.performClick()
        waitFor("the failure") { ShadowToast.getTextOfLatestToast() == activity.getString(R.string.profile_load_failed) }
        shadowOf(Looper.getMainLooper()).idle()
        // No links sheet opens on a failed load, so an empty list is not shown as the user's
        // links.
        assertNull(activity.supportFragmentManager.findFragmentByTag(SocialMediaLinkFragment.TAG))
    }

    @Test
    fun anotherUsersHandleIsRefusedAndTheFormerOwnOneIsFreeAgain() {
        SignInSteps.withNumber("9000000001") // u1, "asha"
        val activity = open()
        // The refusal shows in the handle row's footer, and the screen stays open for another try.
        activity.binding.rowHandle.etValue.setText("meera.dance") // u3's
        activity.binding.confirmEdit.performClick()
        waitFor("the refusal") { activity.binding.rowHandle.tvFooterDescription.text == app.getString(R.string.handle_in_use) }
        activity.binding.rowHandle.etValue.setText("asha_rao")
        activity.binding.confirmEdit.performClick()
        waitFor("the save") { activity.isFinishing }

        // A second edit screen takes the former handle back, and the users map then holds it for
        // u1, showing the old handle was freed when it changed.
        val again = open()
        again.binding.rowHandle.etValue.setText("asha")
        again.binding.confirmEdit.performClick()
        waitFor("the save") { again.isFinishing }
        assertEquals("asha", service.users["u1"]!!.userHandle)
    }

    @Test
    fun changePhotoAsksForTheStoragePermissionOnlyUntilItIsGranted() {
        SignInSteps.withNumber("9000000001")
        val activity = open()
        activity.binding.ivProfilePhotoMoj.performClick()
        // Only the first click asks; after the grant, the second click starts the gallery
        // directly.
        val asked = shadowOf(activity).lastRequestedPermission
        shadowOf(app).grantPermissions(*asked.requestedPermissions)
        // The result callback is invoked by hand, with 0, PERMISSION_GRANTED, as the one grant
        // result.
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(0))
        assertEquals(GalleryActivity::class.java.name, shadowOf(activity).nextStartedActivityForResult.intent.component!!.className)
        activity.binding.ivProfilePhotoMoj.performClick()
        // Each read of nextStartedActivityForResult takes the record off the queue, so this checks
        // a second gallery start, not the first again.
        assertEquals(GalleryActivity::class.java.name, shadowOf(activity).nextStartedActivityForResult.intent.component!!.className)
    }

    @Test
    fun handleRules() {
        // A too short and a too long handle share one error; a hyphen is an invalid character; a
        // leading dot has its own error; letters, a dot, an underscore and digits give no error.
        assertEquals(R.string.moj_handlename_invalid_error, UserNameValidator.handleError("abc"))
        assertEquals(R.string.moj_handlename_invalid_error, UserNameValidator.handleError("a".repeat(25)))
        assertEquals(R.string.handle_invalid_chars, UserNameValidator.handleError("asha-rao"))
        assertEquals(R.string.handle_starts_with_dot, UserNameValidator.handleError(".asha"))
        assertNull(UserNameValidator.handleError("asha.rao_24"))
    }
}
