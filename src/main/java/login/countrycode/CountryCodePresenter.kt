/*
 * Holds the full country list and pushes filtered copies to the attached view. With no view
 * attached, search does nothing and setting the list shows nothing. A query that trims to empty
 * restores the full list and the default presentation.
 */
package login.countrycode

import app.util2.CountryCodes.CountryCodeItem
import javax.inject.Inject

/** Filters the countries by what the user types: a name that contains it, or a calling code that starts with it. */
class CountryCodePresenter @Inject constructor() {
    private var view: CountryCodeView? = null

    /** All countries; setting them shows them. */
    var dataDelegate: ArrayList<CountryCodeItem> = ArrayList()
        set(value) {
            field = value
            view?.showCountryCodes(value)
        }

    fun attach(view: CountryCodeView) {
        this.view = view
    }

    fun detach() {
        view = null
    }

    fun search(query: String) {
        val view = view ?: return
        val text = query.trim()
        if (text.isEmpty()) {
            view.showCountryCodes(dataDelegate)
            view.showDefaultList()
            return
        }
        // A leading plus is dropped on both sides, so +12 and 12 both prefix-match the code +123;
        // a lone plus leaves no digits and matches by name alone.
        val digits = text.removePrefix("+")
        val found = dataDelegate.filter {
            it.name.contains(text, ignoreCase = true) || (digits.isNotEmpty() && it.code.removePrefix("+").startsWith(digits))
        }
        view.showCountryCodes(ArrayList(found))
    }
}
