/*
 * Robolectric tests of editing a favourites list. EditListFragment is hosted in
 * FragmentLauncherActivity through its fragment-class and args extras. The favourites service from
 * the app component serves both as the data and as the record of saves and deletes. Each test adds
 * a list to the service before opening the screen for that id, because the fragment loads the list
 * by its key_list_id argument.
 */
package moj.feature.favourites.ui.editlist

import android.content.Intent
import android.os.Bundle
import android.os.Looper
import component.AppComponent
import `in`.calvirio.sharechat.FullApplication
import `in`.calvirio.sharechat.common.base.fragmentLauncher.FragmentLauncherActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import sharechat.library.cvo.ListType

/** Editing a saved list: its details shown, a nameless save refused, a named one kept and the screen closed. */
@RunWith(RobolectricTestRunner::class)
class EditListFragmentTest {
    private val app = RuntimeEnvironment.getApplication() as FullApplication
    private val favourites = (app.generatedComponent() as AppComponent).favouritesServiceProvider.get()

    private fun settle() = repeat(5) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }

    private fun open(listId: String): FragmentLauncherActivity {
        // The id and the COLLECTION type go in the fragment's args bundle; the playlist test below
        // passes the same type.
        val args = Bundle().apply { putString("key_list_id", listId); putSerializable("key_list_type", ListType.COLLECTION) }
        val intent = Intent(app, FragmentLauncherActivity::class.java)
            .putExtra(FragmentLauncherActivity.EXTRA_FRAGMENT, EditListFragment::class.java.name)
            .putExtra(FragmentLauncherActivity.EXTRA_ARGS, args)
        return Robolectric.buildActivity(FragmentLauncherActivity::class.java, intent).setup().get().also { settle() }
    }

    @Test
    fun savesTheNamedListAndClosesAndRefusesAnEmptyName() {
        favourites.add("collection", "p1")
        val activity = open("collection")
        val screen = activity.supportFragmentManager.fragments.filterIsInstance<EditListFragment>().single()
        val binding = screen.binding!!
        // Save is enabled because the list was found in the service.
        assertTrue(binding.saveButton.isEnabled)

        binding.saveButton.performClick()
        settle()
        // A save with no name sets an error on the name field and leaves the stored list
        // unchanged.
        assertNotNull(binding.etListName.error)
        assertEquals("", favourites.list("collection")!!.name)

        // With a name typed and the privacy toggle on, one save stores both values and finishes
        // the host activity.
        binding.etListName.setText("Road trips")
        binding.privacyToggle.isChecked = true
        binding.saveButton.performClick()
        settle()
        assertEquals("Road trips", favourites.list("collection")!!.name)
        assertTrue(favourites.list("collection")!!.isPrivate)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun aListTheBackendDoesNotHoldCannotBeSavedAndDeleteRemovesOne() {
        val missing = open("nothing").supportFragmentManager.fragments.filterIsInstance<EditListFragment>().single()
        // An id the service does not hold leaves save disabled.
        assertFalse(missing.binding!!.saveButton.isEnabled)

        favourites.add("playlist", "p1")
        val activity = open("playlist")
        // Delete needs no further tap here: after one settle, the list is gone from the service
        // and the host is finishing.
        activity.supportFragmentManager.fragments.filterIsInstance<EditListFragment>().single().binding!!.deleteTv.performClick()
        settle()
        assertNull(favourites.list("playlist"))
        assertTrue(activity.isFinishing)
    }
}
