/*
 * Forwards each edit of the picker's search field to the sheet's presenter as a search query.
 */
package login.countrycode

import android.text.Editable
import android.text.TextWatcher
import moj.feature.login.numberverify.countrycode.CountryCodeBottomSheet

/** Searches the countries as the user types in the picker's search field. */
class CountryCodeWatcher(private val sheet: CountryCodeBottomSheet) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

    /**
     * Only the finished text is used, so the other two callbacks do nothing; a null Editable is
     * searched as an empty query.
     */
    override fun afterTextChanged(s: Editable?) = sheet.presenter.search(s?.toString().orEmpty())
}
