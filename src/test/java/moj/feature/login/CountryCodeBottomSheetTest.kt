/*
 * Checks the country code picker in two ways. First it opens the picker as a bottom sheet over a
 * login prompt hosted by the fragment launcher, where tapping a row closes the sheet. Then it
 * drives the presenter alone, wired to a view that records every list shown, to check search
 * matching, restoring the list on an empty query, and detaching.
 */
package moj.feature.login

import android.content.Context
import android.content.Intent
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import app.util2.CountryCodes
import app.util2.CountryCodes.CountryCodeItem
import `in`.calvirio.sharechat.common.base.fragmentLauncher.FragmentLauncherActivity
import login.countrycode.CountryCodePresenter
import login.countrycode.CountryCodeView
import moj.feature.login.numberverify.countrycode.CountryCodeAdapter
import moj.feature.login.numberverify.countrycode.CountryCodeBottomSheet
import moj.feature.login.prompt.LoginPromptFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The country code picker, shown over the login prompt: it lists every country and a tap closes it. */
@RunWith(RobolectricTestRunner::class)
class CountryCodeBottomSheetTest {
    @Test
    fun thePickerListsTheCountriesAndClosesOnAPick() {
        // The launcher reads the fragment class name from this extra; the prompt is then looked up
        // by that class name as its tag.
        val intent = Intent(RuntimeEnvironment.getApplication(), FragmentLauncherActivity::class.java)
            .putExtra(FragmentLauncherActivity.EXTRA_FRAGMENT, LoginPromptFragment::class.java.name)
        val launcher = Robolectric.buildActivity(FragmentLauncherActivity::class.java, intent).setup().get()
        val prompt = launcher.supportFragmentManager.findFragmentByTag(LoginPromptFragment::class.java.name)!!
        CountryCodeBottomSheet.show(prompt.childFragmentManager)
        // Idling the main looper runs the pending fragment transaction, so the sheet can be found
        // by its tag.
        shadowOf(Looper.getMainLooper()).idle()
        val sheet = prompt.childFragmentManager.findFragmentByTag(CountryCodeBottomSheet.TAG) as CountryCodeBottomSheet

        val list = sheet.requireView().requireViewById<RecyclerView>(R.id.rv_country_code)
        val adapter = list.adapter as CountryCodeAdapter
        // More than 200 rows means the whole country list is bound, not a filtered part of it.
        assertTrue(adapter.itemCount > 200)
        // A holder is made and bound by hand for row 0, so the click below goes through the
        // adapter's binding without laying out the list.
        val row = adapter.createViewHolder(list, 0).also { adapter.bindViewHolder(it, 0) }
        row.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Once the posted dismissal has run, the sheet is gone from the prompt's fragment manager.
        assertNull(prompt.childFragmentManager.findFragmentByTag(CountryCodeBottomSheet.TAG))
    }

    @Test
    fun searchMatchesNamesAnywhereAndCodesFromTheStartAndAnEmptyQueryRestoresAll() {
        val shown = mutableListOf<List<CountryCodeItem>>()
        var backToTop = 0
        val presenter = CountryCodePresenter()
        // The view records every list shown and counts each return to the default list.
        presenter.attach(object : CountryCodeView {
            override val screenName = "test"
            override fun getHostContext(): Context? = null
            override fun showCountryCodes(countryCodes: ArrayList<CountryCodeItem>) { shown += countryCodes }
            override fun showDefaultList() { backToTop++ }
        })
        presenter.dataDelegate = CountryCodes.list()

        // A code query picks only the IN entry.
        presenter.search("+91")
        assertEquals(listOf("IN"), shown.last().map { it.isoCode })
        // Surrounding spaces and upper case still find the name, giving the +49 code.
        presenter.search(" GERMANY ")
        assertEquals(listOf("+49"), shown.last().map { it.code })
        // An empty query shows the full delegate list and returns to the default list exactly
        // once.
        presenter.search("")
        assertEquals(presenter.dataDelegate, shown.last())
        assertEquals(1, backToTop)
        presenter.detach()
        presenter.search("in")
        // The size staying at four after detach shows that the last search reached no view.
        assertEquals(4, shown.size)
    }
}
