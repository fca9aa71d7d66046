/*
 * Tests the coroutine steps that build a notification payload. ImageLoadCoroutine and
 * DefaultImageLoadCoroutine load an ImageRequest through NotificationPayloadBuilder. They return
 * bitmaps or an empty list and log failures to NotificationErrorLog. PlayButtonEnabledCoroutine
 * and PriorityEnabledCoroutine read variants through NotificationExperimentRunner.
 * StickyPayloadCreateCoroutine joins an entity, its images from StickyNotificationPayloadCreator
 * and a navigation payload into sticky data. Each step runs when it is invoked.
 */
package app.notification7

import android.graphics.Bitmap
import app.compat.platform.NotificationBuilder
import app.experiments.ExperimentRegistry
import app.image.request.ImageRequest
import app.notification.sticky2.ChevronType
import app.notification.sticky2.StickyNavigationPayload
import app.notification6.PlatformSource
import experimentation.ExperimentationManager
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import sharechat.library.cvo.NotificationEntity
import java.io.File

/** Building a notification's payload: its images, its experiments and its sticky settings. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class NotificationPayloadTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * All tests share this entity. Its persistence, campaign alarm-push, notifId n4 and type 12
     * are what the later assertions read back.
     */
    private val entity = NotificationEntity().apply {
        id = 4; notifId = "n4"; uuid = "u-4"; type = "12"; title = "Live now"
        campaignName = "alarm-push"; linkedPostId = "p1"; isPersistentNotification = true
    }

    @Test
    fun imagesLoadFromTheDeviceAndAFailureIsLoggedWithNoImage() = runBlocking {
        val errors = NotificationErrorLog()
        val builder = NotificationPayloadBuilder(NotificationImageUtil(app), errors)
        val png = File(app.cacheDir, "banner.png")
        // Writes a real 4 by 2 PNG. Native graphics mode lets it be encoded and decoded with its
        // true width.
        png.outputStream().use { Bitmap.createBitmap(4, 2, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }

        val loaded = ImageLoadCoroutine(builder, ImageRequest(png.path), entity, "sticky", "Img")()
        // The error log is the failure message, so a failed load shows why it failed.
        assertEquals(errors.errors.toString(), 4, loaded.singleOrNull()?.width)

        val missing = DefaultImageLoadCoroutine(builder, ImageRequest(File(app.cacheDir, "none.png").path), entity, "sticky", "Img")()
        assertTrue(missing.isEmpty())
        // The log line starts with the tag, notifId and image label passed in, here sticky, n4 and
        // Img.
        assertTrue(errors.errors.single().startsWith("sticky [n4] Img: "))
    }

    @Test
    fun thePlayButtonNeedsVariantTwoAndTheAlarmCampaign() = runBlocking {
        val experiments = ExperimentationManager()
        val runner = NotificationExperimentRunner(experiments)
        // No variant is set yet, so the button stays off.
        assertFalse(PlayButtonEnabledCoroutine(entity, runner)())
        experiments.setVariant(ExperimentRegistry.notificationPlayBtm, "variant-2")
        assertTrue(PlayButtonEnabledCoroutine(entity, runner)())
        // A bare entity with only the alarm campaign is refused even under variant-2, so the
        // campaign alone is not enough.
        assertFalse(PlayButtonEnabledCoroutine(NotificationEntity().apply { campaignName = "alarm-push" }, runner)())

        // PriorityEnabledCoroutine takes no entity, so only its own experiment decides.
        assertFalse(PriorityEnabledCoroutine(runner)())
        experiments.setVariant(ExperimentRegistry.notificationPriorityPhase2, "variant-2")
        assertTrue(PriorityEnabledCoroutine(runner)())
    }

    @Test
    fun aStickyPayloadCarriesTheEntityImagesAndDismissability() = runBlocking {
        // Images registered under notifId n4 are the ones this entity's payload receives.
        val creator = StickyNotificationPayloadCreator().apply { setImages("n4", listOf("a.png", "b.png")) }
        val navigation = StickyNavigationPayload("live", mapOf("id" to "l1"))
        val data = StickyPayloadCreateCoroutine(creator, entity, navigation, NotificationBuilder(app, "sticky"))()
        assertEquals(listOf("a.png", "b.png"), data.images)
        assertEquals(5000L, data.carouselInterval)
        // The event type is the entity's type string.
        assertEquals("12", data.eventType)
        // A persistent notification can't be swiped away.
        assertFalse(data.stickyConfig!!.isDismissable)
        assertEquals(ChevronType.Index, data.stickyConfig!!.chevronType)
        assertEquals(PlatformSource.MOJ, data.platformSource)
        assertTrue(data.isPersistent)
    }
}
