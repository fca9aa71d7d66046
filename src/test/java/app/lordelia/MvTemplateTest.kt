/*
 * Runs the MV template flow on Robolectric. MvUtils.mediaModelsFromJson turns template layers into
 * MediaClip slots. MojTemplatesViewModel takes those slots and picked file paths, copies the
 * files, marks slots selected, feeds its engine, and emits effects and ui events.
 * MojTemplatesFragment, hosted by FragmentLauncherActivity, opens GalleryActivity and passes its
 * result to the same view model. The view-model tests wait on background work by polling against a
 * deadline while idling the main looper.
 */
package app.lordelia

import android.os.Looper
import android.content.Intent
import app.lordelia.export.MojTemplatesFragment
import app.lordelia.export.MojTemplatesViewModel
import `in`.calvirio.sharechat.common.base.fragmentLauncher.FragmentLauncherActivity
import `in`.calvirio.sharechat.creation.gallery.GalleryActivity
import org.robolectric.Robolectric
import app.mvtemplate.model.ComponentType2
import app.mvtemplate.model.Effect
import app.mvtemplate.model.MediaClip
import app.mvtemplate.model.MvTemplate
import app.mvtemplate.model.MvTemplateComponent
import app.mvtemplate.model.MvTemplateLayer
import app.template.TemplateEvent
import app.templates.utils.MvUtils
import app.templates.utils.mediaModelsFromJson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

/** MV templates: the user's media slots read from the template, filled from picks (the template screen's gallery) and previewed. */
@RunWith(RobolectricTestRunner::class)
class MvTemplateTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun onlyTheUsersMediaSlotsAreReadFromTheTemplate() = runBlocking {
        val media = """{"MediaAsset":{"mediaDataList":[
            {"type":"Image","path":"/t/bg.png","startTime":2.5,"endTime":7.0,"userMedia":true},
            {"type":"Image","path":"/t/logo.png","userMedia":false}]}}"""
        val layers = listOf(
            MvTemplateLayer("L1", listOf(
                MvTemplateComponent(ComponentType2.MEDIA_COMPONENT.id, media),
                MvTemplateComponent(ComponentType2.MEDIA_COMPONENT.id, "{not json"),
                MvTemplateComponent(ComponentType2.TEXT_COMPONENT.id, media))))
        // Only the first entry survives. The second entry has userMedia false, the malformed
        // component is skipped without failing, and the text component is ignored even though it
        // holds the same valid media. single() throws on zero or several clips.
        val clips = MvUtils(app).mediaModelsFromJson(layers)
        val clip = clips.single()
        // duration is endTime minus startTime, 7.0 - 2.5 = 4.5, and speed comes out as 1.0 though
        // the JSON gives none.
        assertEquals(listOf("L1", "/t/bg.png", 4.5, 1.0), listOf(clip.layerId, clip.path, clip.duration, clip.speed))
    }

    /**
     * All slots share layer L1 and the same settings, and only the id differs.
     */
    private fun slot(id: String) = MediaClip(id, "L1", "Image", "", 0.0, 3.0, false, 1.0, false, 0, 3.0, 0)

    @Test
    fun pickedMediaFillTheFreeSlotsAndEverySlotIsPreviewed() {
        val slots = listOf(slot("a"), slot("b"), slot("c"))
        val vm = MojTemplatesViewModel(app, slots, MvTemplate("tpl9"))
        val effects = mutableListOf<Effect>()
        // Collection starts before onMediaPicked, so no effect emitted during the picks is lost.
        // Unconfined starts it at once on this thread.
        CoroutineScope(Dispatchers.Unconfined).launch { vm.store.effects().collect { effects += it } }
        // Each file holds its own name as text, so a copied file can later be matched by its
        // content.
        val picks = listOf("one.png", "two.png").map { File(app.filesDir, it).apply { writeText(it) }.path }

        val job = vm.onMediaPicked(picks, keepOpen = false)
        val end = System.currentTimeMillis() + 10_000
        // Waits up to 10 seconds. Each round idles the main looper so posted work runs, then
        // sleeps so background copying can progress.
        while (effects.size < 3 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertTrue(job.isCompleted || effects.size == 3)

        // The picks are copied into the template cache and fill the first two slots.
        assertEquals(listOf(true, true, false), slots.map { it.isSelected })
        assertEquals("one.png", File(slots[0].path).readText())
        assertEquals(slots[0].path, slots[0].thumbnailPath)
        // The third slot is previewed with the first pick again.
        val engine = vm.getMvEngine()!!
        // The key pairs slot id c with its position 2 in slots.
        assertEquals(slots[0].path, engine.media["c" to 2]!!.path)
        // keepOpen is false and Dismiss is the last effect, and PopulateMediaList carries the same
        // slot list that was passed in.
        assertEquals(listOf(Effect.UpdateMediaSelectionState(false), Effect.PopulateMediaList(slots), Effect.Dismiss), effects)
        // timeTaken depends on the clock, so it is taken from the event itself. Only the template
        // id and the count of 2 picks are really compared.
        assertEquals(TemplateEvent.EditOpenDetails("tpl9", 2, (vm.uiEvents.single() as TemplateEvent.EditOpenDetails).timeTaken), vm.uiEvents.single())
        assertTrue(vm.isExporting)
    }

    @Test
    fun theTemplateScreenFillsItsSlotsFromTheGallerysPicks() {
        val args = android.os.Bundle().apply { putString(MojTemplatesFragment.TEMPLATE_ID, "tpl1"); putInt(MojTemplatesFragment.SLOT_COUNT, 2) }
        val intent = Intent(app, FragmentLauncherActivity::class.java)
            .putExtra(FragmentLauncherActivity.EXTRA_FRAGMENT, MojTemplatesFragment::class.java.name).putExtra(FragmentLauncherActivity.EXTRA_ARGS, args)
        // The launcher builds MojTemplatesFragment from its class name and hands it args, giving
        // it template tpl1 and 2 slots.
        val launcher = Robolectric.buildActivity(FragmentLauncherActivity::class.java, intent).setup().get()
        val screen = launcher.supportFragmentManager.fragments.first() as MojTemplatesFragment
        (screen.requireView() as android.view.ViewGroup).getChildAt(1).performClick()
        val gallery = shadowOf(launcher).nextStartedActivityForResult
        assertEquals(GalleryActivity::class.java.name, gallery.intent.component!!.className)
        assertEquals(true, gallery.intent.getBooleanExtra(GalleryActivity.EXTRA_FOR_TEMPLATES, false))

        val pick = File(app.filesDir, "pick.png").apply { writeText("x") }.path
        // The result is dispatched under the request code the gallery was started with, and the
        // items extra is a JSON array of paths.
        launcher.activityResultRegistry.dispatchResult(gallery.requestCode, android.app.Activity.RESULT_OK,
            Intent().putExtra(GalleryActivity.EXTRA_GALLERY_ITEMS, "[\"$pick\"]"))
        val end = System.currentTimeMillis() + 10_000
        while (!screen.viewModel.mediaList[0].isSelected && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        // One pick fills only the first of the two slots.
        assertEquals(listOf(true, false), screen.viewModel.mediaList.map { it.isSelected })
    }
}
